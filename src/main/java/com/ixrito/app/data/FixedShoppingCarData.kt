/*
 * Shopping cart list entry: type is TITLE or one of three item kinds.
 */
package com.ixrito.app.data

data class FixedShoppingCarData(val type:Int,var shoppingCar: ShoppingCar?=null) {

    companion object {
        const val TITLE = 1
        const val ITEM = 2
        const val ITEM_AOYU = 3
        const val ITEM_BAOWEI = 4
    }
}
