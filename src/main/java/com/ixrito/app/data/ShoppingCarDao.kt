/*
 * Room data-access interface over the ShoppingCar table. It has single-row insert, update and
 * delete, and the last two match by primary key. Its queries read or delete rows by goods and
 * user, or by goods and spec.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ShoppingCarDao {
    @Insert
    fun insert(shoppingCar: ShoppingCar)

    @Update
    fun update(shoppingCar: ShoppingCar)

    @Delete
    fun delete(shoppingCar: ShoppingCar)

    @Query("SELECT * FROM ShoppingCar where userId = :userId AND goodsId = :goodsId")
    fun getShoppingCar(goodsId: String, userId: String): List<ShoppingCar>

    @Query("DELETE FROM ShoppingCar where userId = :userId AND goodsId = :goodsId")
    fun deleteAllShoppingCar(goodsId: String, userId: String)

    /**
     * userId is not part of this filter, so matching rows of every user are removed.
     */
    @Query("DELETE FROM ShoppingCar where goodsId = :goodsId AND subGoodsId = :subGoodsId")
    fun deleteShoppingCar(goodsId: String, subGoodsId: String)
}
