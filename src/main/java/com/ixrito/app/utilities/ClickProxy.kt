/*
 * Wraps a click listener and drops clicks that arrive less than `times` milliseconds after the
 * last click it passed on.
 */
package com.ixrito.app.utilities

import android.view.View

class ClickProxy(private val times: Long = 1000, private val origin: View.OnClickListener) :
    View.OnClickListener {
    /**
     * Starts at 0, so the first click is always passed on.
     */
    private var lastClick: Long = 0
    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastClick >= times) {
            origin.onClick(v)
            lastClick = System.currentTimeMillis()
        }
    }
}
