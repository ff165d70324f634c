/*
 * One goods entry with a quantity and a name, both optional.
 */
package com.ixrito.app.data

data class MessageDetailGoodsItem (
    val count: Int? = null,
    val name: String? = null,
)
