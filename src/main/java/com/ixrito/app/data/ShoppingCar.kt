/*
 * Room entity for one shopping cart row linked to a user, a goods item and a spec; ShoppingCarDao
 * reads and deletes these rows by those ids.
 */
package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShoppingCar(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    /**
     * 商品ID
     */
    var goodsId: String,
    /**
     * 用户ID
     */
    var userId: String,
    /**
     * 规格ID
     */
    var subGoodsId: String,
    /**
     * 规格名称
     */
    var subGoodsTitle: String,
    /**
     * 刻印文字
     */
    var character: String,
    /**
     * 刻印文字查询key
     */
    var characterId: String,
    /**
     * 库存状态
     */
    var type: String,
    /**
     * 选择数量
     */
    var number: Int,
    var set: Int,
    var otherType: Int
)
