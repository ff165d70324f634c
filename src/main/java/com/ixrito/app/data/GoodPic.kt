/*
 * Room entity that stores a good's head pictures and extra pictures as two list columns, keyed by
 * good_id. good_id also references the goods table, so deleting or re-keying a good cascades to
 * its pictures, and GoodDao.deleteAll clears good_pics too.
 */
package com.ixrito.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "good_pics",
    foreignKeys = [ForeignKey(
        entity = Good::class,
        parentColumns = arrayOf("goodId"),
        childColumns = arrayOf("good_id"),
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["good_id"],unique = true)])
data class GoodPic(
    @PrimaryKey
    val good_id : String,

    @ColumnInfo(name="headpic")
    var headPic : ArrayList<Pic> = ArrayList(),

    @ColumnInfo(name = "extrapic")
    var extraPic : ArrayList<Pic> = ArrayList()
)
