/*
 * Room DAO for customCharacter_table: reads and the bulk delete filter on workname, while inserts
 * and updates replace on an id conflict.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CustomCharacterDao {
    @Query("SELECT * FROM customCharacter_table where workname = :workname")
    fun getCustomCharacters(workname: String): List<CustomCharacter>

    /**
     * Rows whose groupId is null never match, because SQL equality with NULL is not true.
     */
    @Query("SELECT * FROM customCharacter_table WHERE workname = :workname AND groupId = :groupId")
    fun getGroupCustomCharacters(workname: String, groupId: String): List<CustomCharacter>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(customCharacter: CustomCharacter)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(customCharacters: List<CustomCharacter>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(customCharacter: CustomCharacter)

    /**
     * Matches on the id primary key, so other field values in the argument do not affect which row
     * goes.
     */
    @Delete
    fun delete(customCharacter: CustomCharacter)

    @Query("DELETE FROM customCharacter_table where workname = :workname")
    fun deleteCustomCharacters(workname: String)
}
