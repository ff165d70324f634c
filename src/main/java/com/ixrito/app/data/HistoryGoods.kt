/*
 * Paged result: a total count, a next-page token and an optional cleared-goods list.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class HistoryGoods(
    var total: Int = 0,
    var nextPageToken: Float = 0F,
    var clearedGoods: ArrayList<GoodsGroupItem>? = null
)
