package com.ixrito.app.data

/**
 * 用于把版本号和地址从Json上读下来
 */

data class JsonCities(
    val fileUrl: String,
    val fileUrlHmt: String,
    val version: Int,
    val versionHmt: Int
)
