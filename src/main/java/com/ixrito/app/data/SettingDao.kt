/*
 * Room accessors for the settings table: look up one row by key, or write rows.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SettingDao {
    /**
     * Returns null when no row has that key.
     */
    @Query("SELECT * FROM settings WHERE `key` = :key")
    fun getSetting(key: String): Setting?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(settings: List<Setting>)

    /**
     * As with insertAll, REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(setting: Setting)
}
