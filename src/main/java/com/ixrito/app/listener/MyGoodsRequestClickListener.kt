/*
 * Callbacks asking to clear goods or to remind an admin about a GoodsGroup.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.GoodsGroup

interface MyGoodsRequestClickListener {

    fun onRequestClearGoods(data: GoodsGroup)

    fun onRequestRemindAdmin(data: GoodsGroup)
}
