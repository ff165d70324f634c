/*
 * A single-method callback that can be written as a lambda and receives the corrected edit text.
 */
package com.ixrito.app.listener

fun interface AfterEditTextFixCallback {
    fun onFix(fixText: String)
}
