/*
 * Nullable result fields for one content entry.
 */
package com.ixrito.app.data

data class GoodsRushResultItemContentResult(
    val errMsg: String? = null,
    val `in`: Int? = null,
    val num: String? = null,
    val ok: Int? = null,
    val out: Int? = null,
    val type: String? = null
)
