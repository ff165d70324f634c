/*
 * Lets layouts set an isGone attribute on any View: true hides it with GONE, false makes it
 * VISIBLE.
 */
package com.ixrito.app.adapters

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isGone")
fun View.bindIsGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}
