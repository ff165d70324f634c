/*
 * Mutable holder for a title, stage start, cancel-limit fields and an allow flag.
 */
package com.ixrito.app.data

data class GoodRushTimeData(
    var title : String? = null,
    var goodsStageStarts : Long? = 0L,
    var cancelLimit : Boolean? = true,
    var cancelLimitEnds : Long? = 0L,
    var isNowAllow : Boolean = false
)
