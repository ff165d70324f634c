/*
 * Maps failure reason codes for rushing a good to display labels.
 */
package com.ixrito.app.data.enums

enum class RushGoodErrReason(val reason: String, val value:String) {
    REACH_BUYING_LIMIT_T("reach_buying_limit_t", "超出类型限购"),
    REACH_BUYING_LIMIT_C("reach_buying_limit_c", "超出角色限购"),
    REACH_BUYING_LIMIT_ALL("reach_buying_limit_all", "超出总量限购"),
    BAOWEI_EXISTS("baowei_exists", "已有咪包尾");

    companion object {
        /**
         * Matches the reason string exactly and gives null for an unknown code.
         */
        fun getValueByKey(key: String): RushGoodErrReason? {
            RushGoodErrReason.values().forEach {
                if(it.reason == key) {
                    return it
                }
            }
            return null
        }
    }
}
