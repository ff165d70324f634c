/*
 * A callback after rush numbers change, reporting whether all of them are zero.
 */
package com.ixrito.app.listener

interface RushNumberTotalListener {

    fun onRushNumberChanged(isAllZero: Boolean)
}
