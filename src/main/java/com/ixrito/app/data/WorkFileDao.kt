/*
 * Room queries over the workFiles table: whole-table and single-row reads, single-column lookups
 * of fileId, workNameCn and location, and an insert that replaces the row with the same fileId.
 * Each single-column lookup returns null both when no row matches and when the column is NULL.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkFileDao {
    @Query("SELECT * FROM workFiles")
    fun getWorkFiles(): List<WorkFile>

    /**
     * The fileId of the work with this Chinese name; null when none has it.
     */
    @Query("SELECT fileId FROM workFiles WHERE workNameCn = :cn LIMIT 1")
    fun getWorkId(cn: String): String?

    @Query("SELECT workNameCn FROM workFiles WHERE fileId = :key")
    fun getWorkName(key: String): String?

    /**
     * The stored file's location for this fileId.
     */
    @Query("SELECT location FROM workFiles WHERE fileId = :key")
    fun getWorkFile(key: String): String?

    @Query("SELECT * FROM workFiles WHERE fileId = :fileId")
    fun getFile(fileId: String): WorkFile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(workFile: WorkFile)
}
