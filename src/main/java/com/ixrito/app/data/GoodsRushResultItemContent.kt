/*
 * Pairs a content name with its nullable result record.
 */
package com.ixrito.app.data

data class GoodsRushResultItemContent(
    val name: String? = null,
    val result: GoodsRushResultItemContentResult? = null
)
