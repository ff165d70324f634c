/*
 * Room DAO for common_file_table: both insert methods replace any existing row with the same
 * fileId, and getFile returns that row or null when none exists.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CommonFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(file: CommonFile)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(files: List<CommonFile>)
    
    @Query("SELECT * FROM common_file_table WHERE fileId = :fileId LIMIT 1")
    fun getFile(fileId: String) : CommonFile?
}
