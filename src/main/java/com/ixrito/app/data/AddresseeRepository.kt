/*
 * Singleton injected wrapper that forwards each call unchanged to AddresseeDao; none are suspend
 * functions, so Room blocks the calling thread.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddresseeRepository @Inject constructor(
    private val addresseeDao: AddresseeDao
) {
    fun getAddress(addressId: String) = addresseeDao.getAddress(addressId)
    /**
     * Returns null when no row has is_default = 1.
     */
    fun getDefaultAddress() = addresseeDao.getDefaultAddress()
    fun getAllAddress() = addresseeDao.getAllAddress()
    fun insert(address: Addressee) = addresseeDao.insert(address)
    fun updateAll(address: MutableList<Addressee>) = addresseeDao.updateAll(address)
    fun insertAll(address: MutableList<Addressee>) = addresseeDao.insertAll(address)
    fun deleteAddress(addressId: String) = addresseeDao.deleteAddress(addressId)
    fun deleteAllAddress() = addresseeDao.deleteAllAddress()
}
