/*
 * Receives a chip tap; the positions are -1 when it deselected.
 */
package com.ixrito.app.adapters

fun interface ShoppingCarListener {
    fun onShopCarItemClick(
        position: Int,
        taozouPosition: Int,
        allPosition: Int,
        selectText: String,
        selectId: String
    )
}
