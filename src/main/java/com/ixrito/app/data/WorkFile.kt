package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per work (fileId); location is the downloaded file of that version. cid is the column
 * MIGRATION_2_3 adds.
 */
@Entity(tableName = "workFiles")
data class WorkFile(
    @PrimaryKey val fileId: String,
    var workNameCn: String?,
    val version: Int,
    var location: String? = null,
    val cid: String? = null
)
