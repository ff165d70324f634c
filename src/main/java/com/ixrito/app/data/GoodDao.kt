/*
 * Room access interface for the goods table, with single, per-group and full reads, two inserts
 * and a delete. deleteAndCreate runs deleteAll and then insertAll in one transaction, so the table
 * is cleared and refilled atomically and a failed insert rolls back the delete.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface GoodDao {
    @Query("Select * from goods where id = :goodId")
    fun getGood(goodId : String) : Good

    @Query("Select * from goods where groupId = :groupId")
    fun getGoodsOfGroup(groupId : String) : List<Good>

    @Query("Select * from goods")
    fun getGoods() : List<Good>

    /**
     * If the id is already stored, the existing row is kept and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(good : Good)

    /**
     * Conflicting rows are replaced, unlike insert, which ignores them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(goods : List<Good>?)

    @Query("Delete from goods")
    fun deleteAll()

    @Transaction
    fun deleteAndCreate(goods : List<Good>?) {
        deleteAll()
        insertAll(goods)
    }
}
