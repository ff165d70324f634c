package com.ixrito.app.data

import java.util.ArrayList

/**
 * 抢购结果对象
 */
data class GoodsRushResult(
        val data: GoodsRushResultData? = null,
        val warns: ArrayList<String>? = null
)
