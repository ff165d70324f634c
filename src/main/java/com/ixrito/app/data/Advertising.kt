/*
 * Nullable advertisement record; @Keep stops code shrinking from removing or renaming it.
 */
package com.ixrito.app.data

import androidx.annotation.Keep

@Keep
data class Advertising(
    val imageUrl: String? = null,
    val publicInfoId: String? = null,
    val type: String? = null,
    val version: Int? = null,
    val url: String? = null,
    val packageId: String? = null
)
