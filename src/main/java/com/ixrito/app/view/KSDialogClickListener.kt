/*
 * Fun interface, so Kotlin lambdas can be passed; each call receives the dialog so the handler can
 * dismiss it.
 */
package com.ixrito.app.view

import android.app.Dialog

fun interface KSDialogClickListener {
    fun onClick(dialog: Dialog)
}
