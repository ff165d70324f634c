/*
 * Immutable item record within a GoodsGroup that repeats groupId and groupname and holds its
 * GoodsItem entries in goods.
 */
package com.ixrito.app.data

import java.util.ArrayList

/**
 * closedAt, clearedAt and totalCost are nullable Float, and every field defaults to null.
 */
data class GoodsGroupItem (
        val groupId: String? = null,
        val pic0Url: String? = null,
        val closedAt: Float? = null,
        val totalCost: Float? = null,
        val goodId: String? = null,
        val goodsname: String? = null,
        val groupname: String? = null,
        val clearedAt: Float? = null,
        val title: String? = null,
        val status: String? = null,
        val expressNumber: String? = null,
        val goods: ArrayList<GoodsItem>? = null
)
