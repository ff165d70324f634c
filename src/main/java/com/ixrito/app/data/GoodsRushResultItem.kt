/*
 * One result item: nullable id, title and list of content entries.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class GoodsRushResultItem(
    val contents: ArrayList<GoodsRushResultItemContent>? = null,
    val id: String? = null,
    val title: String? = null
)
