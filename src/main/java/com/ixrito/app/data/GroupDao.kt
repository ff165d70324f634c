/*
 * Room DAO over the groups table: reads split rows by the role column, inserts overwrite rows with
 * a clashing key, and deleteAndCreate swaps the table's contents in one transaction.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface GroupDao {

    /**
     * Rows whose role is 'follows' are the followed groups; the others are the user's own.
     */
    @Query("SELECT * FROM groups WHERE role != 'follows'")
    fun getGroupsIn(): List<Group>

    @Query("SELECT * FROM groups WHERE role = 'follows'")
    fun getGroupsFollow(): List<Group>

    @Query("SELECT * FROM groups WHERE id = :groupId LIMIT 1")
    fun getGroup(groupId: String): Group

    @Query("DELETE FROM groups")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(groups: List<Group>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: Group)

    @Query("DELETE FROM groups WHERE id = :groupId")
    fun deleteGroup(groupId: String)

    // 清空后整体重建
    @Transaction
    fun deleteAndCreate(groups: List<Group>) {
        // Clearing first drops groups missing from the new list, which REPLACE alone would keep;
        // inside the transaction a failed insert also undoes the delete.
        deleteAll()
        insertAll(groups)
    }

}
