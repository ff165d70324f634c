/*
 * A titled group of goods entries, where either field may be absent.
 */
package com.ixrito.app.data

data class MessageDetailGoodsListItem (
    val goods: MutableList<MessageDetailGoodsItem>? = null,
    val title: String? = null
)
