/*
 * A callback after a rush number changes, reporting whether it is set full.
 */
package com.ixrito.app.listener

interface RushNumberChangedListener {
    fun onRushNumberChanged(isSetFull: Boolean)
}
