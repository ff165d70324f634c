/*
 * Injected singleton that forwards each call unchanged to GoodDao, giving callers one shared entry
 * point to goods storage.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoodRepository @Inject constructor(
    private val goodDao: GoodDao
){
    fun getGood(goodId : String) = goodDao.getGood(goodId)

    fun getGoodsOfGroup(groupId: String) = goodDao.getGoodsOfGroup(groupId)

    fun insert(good : Good) = goodDao.insert(good)

    fun insertAll(goods: List<Good>?) = goodDao.insertAll(goods)
}
