/*
 * A single-method callback that can be written as a lambda and reports a list item click with its
 * view and position.
 */
package com.ixrito.app.listener

import android.view.View

fun interface ListClickListener {

    fun onItemClick(view: View, position: Int)
}
