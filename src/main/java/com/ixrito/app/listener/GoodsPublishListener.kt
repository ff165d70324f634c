/*
 * Callbacks for publishing goods: add an entry, delete one by position, set its role type, then
 * submit.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.Tokuten

interface GoodsPublishListener {

    fun addGoods(data: Tokuten)

    fun delGoods(pos: Int)

    fun setRoleType(data: Tokuten, pos: Int)

    fun submitGoods()
}
