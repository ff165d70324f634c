/*
 * Holds a total count starting at zero and an optional GoodsGroup list.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class ToSendGoods(
	var total: Int = 0,
	var closedGoods: ArrayList<GoodsGroup>? = null
)
