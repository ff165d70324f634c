/*
 * A callback for a long click on a list item, given its view and position.
 */
package com.ixrito.app.listener

import android.view.View

interface ListLongClickListener {

    fun onItemLongClick(view: View, position: Int)
}
