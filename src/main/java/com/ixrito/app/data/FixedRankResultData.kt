/*
 * Result list entry: a success, failed or not-started title, a subtitle, or an ITEM carrying
 * itemData.
 */
package com.ixrito.app.data

data class FixedRankResultData(val type: Int,val itemData: GoodsRushResultItemContent?) {


    companion object {
        const val TITLE_SUCCESS = 1
        const val TITLE_FAILED = 2
        const val TITLE_NOT_START = 3
        const val SUB_TITLE = 4
        const val ITEM = 5

    }


}
