/*
 * Room row in common_file_table keyed by fileId, with a version and a nullable filePath.
 */
package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "common_file_table")
data class CommonFile(
    @PrimaryKey
    val fileId: String,
    val version: Int,
    val filePath: String?,
)
