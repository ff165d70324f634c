package com.ixrito.app.data

/**
 * 用于查询所有目前支持的类型
 */

data class JsonTypes(
    var types: List<String>?,
    var version: String?
)
