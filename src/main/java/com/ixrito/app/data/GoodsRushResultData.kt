/*
 * Holds rush result items split into failed, not-started and successful lists, each nullable.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class GoodsRushResultData(
    val fail: ArrayList<GoodsRushResultItem>? = null,
    val notStart: ArrayList<GoodsRushResultItem>? = null,
    val success: ArrayList<GoodsRushResultItem>? = null
)
