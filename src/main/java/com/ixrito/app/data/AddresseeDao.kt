package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AddresseeDao {
    /**
     * 获取单个收件人地址
     * @return 收件人地址。
     */
    @Query("SELECT * FROM address WHERE addresseeId = :addressId")
    fun getAddress(addressId: String): Addressee

    @Query("SELECT * FROM address Where is_default = 1")
    fun getDefaultAddress(): Addressee?

    @Query("SELECT * FROM address")
    fun getAllAddress(): MutableList<Addressee>

    // insert with single address
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(address: Addressee)

    // update with multiple addresses
    @Update
    fun updateAll(address: MutableList<Addressee>)

    // insert with multiple addresses
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(address: MutableList<Addressee>)

    // delete the given address
    @Query("DELETE FROM address WHERE addresseeId = :addressId")
    fun deleteAddress(addressId: String)

    // delete all
    @Query("DELETE FROM address")
    fun deleteAllAddress()
}
