/*
 * A callback reporting a changed price, passed as a string, at a list position.
 */
package com.ixrito.app.listener

interface PriceChangedListener {
    fun onPriceChanged(price: String, position: Int)
}
