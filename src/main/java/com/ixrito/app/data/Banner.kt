/*
 * Room entity for a banner row; every column, including the primary key id, is nullable.
 */
package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Banner(
    val imageUrl: String? = null,
    
    @PrimaryKey
    val id: Int? = null,
    
    val modifiedAt: Int? = null,
    val title: String? = null,
    val url: String? = null
)
