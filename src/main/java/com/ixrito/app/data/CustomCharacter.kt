/*
 * Room row in customCharacter_table whose id is supplied by the caller rather than generated; rows
 * are filtered by workname and an optional groupId.
 */
package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "customCharacter_table")
data class CustomCharacter(
    @PrimaryKey(autoGenerate = false)
    val id: String = "",
    var workname : String = "",
    var name: String = "",
    var quanpin: List<String>? = null,
    val type:String? = null,
    var groupId: String? = null, // 分组ID
) : Serializable
