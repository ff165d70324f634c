/*
 * Immutable name-and-count pair; num defaults to 0 and name to null.
 */
package com.ixrito.app.data

data class GoodsItem (
        val name: String? = null,
        val num: Int = 0
)
