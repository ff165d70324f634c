package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row whose id defaults to 0 so Room assigns a new key on insert; _id is a separate nullable
 * string field.
 */
@Entity(tableName = "message_table")
data class MessageOwner(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val avatarUrl: String? = null,
    var count: Int? = null,
    val _id: String? = null,
    val groupname: String? = null,
    val latest: Float? = null,
)
