/*
 * Room row in the settings table, keyed by a unique string.
 */
package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "settings")
data class Setting (@PrimaryKey var key: String, var listSettings: List<String>?, var version: String?)
