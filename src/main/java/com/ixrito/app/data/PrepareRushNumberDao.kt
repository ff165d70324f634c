/*
 * Declares lookup, deletion and insertion of PrepareRushNumber records by goodsId and userId.
 */
package com.ixrito.app.data

interface PrepareRushNumberDao {

    fun getRushNumber(goodsId: String, userId: String): PrepareRushNumber?

    fun deleteRushNumber(goodsId: String, userId: String)

    fun deleteRushNumberAll(goodsId: String)

    fun insert(rushNumber: PrepareRushNumber)

}
