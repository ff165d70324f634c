/*
 * Exposes PrepareRushNumberDao through one injected singleton; every method forwards its arguments
 * unchanged and returns the DAO's result.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped to one instance per injector; the DAO is supplied by constructor injection.
 */
@Singleton
class PrepareRushNumberRepository @Inject constructor(
    private val prepareRushNumberDao: PrepareRushNumberDao
) {

    fun getRushNumber(goodsId: String, userId: String): PrepareRushNumber? =
        prepareRushNumberDao.getRushNumber(goodsId, userId)

    fun deleteRushNumber(goodsId: String, userId: String) =
        prepareRushNumberDao.deleteRushNumber(goodsId, userId)

    fun deleteRushNumberAll(goodsId: String) =
        prepareRushNumberDao.deleteRushNumberAll(goodsId)

    fun insertRushNumber(rushNumber: PrepareRushNumber) =
        prepareRushNumberDao.insert(rushNumber)
}
