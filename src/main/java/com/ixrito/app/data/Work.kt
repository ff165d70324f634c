package com.ixrito.app.data

/**
 * One work of the update data, read from Json: its Chinese name, the version of its file and where
 * to download it.
 */
data class Work(
    val worknameCn: String?,
    val version: Int,
    val fileUrl: String
)
