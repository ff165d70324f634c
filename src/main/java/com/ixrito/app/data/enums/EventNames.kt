/*
 * Pairs each event key with its display label. The companion helpers scan entries in declaration
 * order: two need an exact match and return null otherwise, while isSupport only checks for a key
 * prefix.
 */
package com.ixrito.app.data.enums

enum class EventNames(val key: String, val value:String) {
    JOIN_GROUP("joinGroup", "加入谷团申请"),
    APPLY_RANK("applyRank", "妈位申请"),
    APPLY_TEMP_RANK("applyTempRank", "候补妈位申请"),
    AUTO_CANCEL_RANK("autoCancelRank", "撤销妈位通知"),
    CANCEL_TEMP_RANK("cancelTempRank", "撤销候补申请"),
    CANCEL_RANK("cancelRank", "撤销妈位申请"),
    CLEAR_GOODS("clearGoods", "清谷申请"),
    CLEAR_GOODS_PAY_MAIL_PRICE("clearGoodsPayMailPrice", "清谷付邮通知"),
    CLEAR_GOODS_PAID_MAIL_PRICE("clearGoodsPaidMailPrice", "清谷已付邮"),
    PAY_GOODS("payGoods", "收款通知"),
    CANCEL_LINEUP("cancelLineup", "撤排申请"),
    ORDER_GOODS("orderGoods", "下单通知"),
    RECEIVED_GOODS("receivedGoods", "到货通知"),
    QUIT_GROUP("quitGroup", "退出谷团通知"),
    TRANSPORT_LINEUP("transportLineup", "转单通知"),
    TRANS_LEADER("transLeader", "团长管理权转让通知"),
    /**
     * This shares its label with TRANS_LEADER, so getEventNameByValue for that label always
     * returns TRANS_LEADER, which is declared first.
     */
    TRANS_LEADER_RESULT("transLeaderResult", "团长管理权转让通知"),
    DELETE_GOODS("deleteGoods", "散团通知"),

    INFO("info", "消息"),
    WARN("warn", "警告");

    companion object {
        /**
         * Case-sensitive exact match on key; gives null when no entry matches.
         */
        fun getEventNameByKey(key: String): EventNames? {
            EventNames.values().forEach {
                if(it.key == key) {
                    return it
                }
            }
            return null
        }

        fun getEventNameByValue(value: String): EventNames? {
            EventNames.values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return null
        }

        /**
         * Prefix match: "joinGroup42" counts as supported because it starts with "joinGroup". An
         * entry's exact key also passes.
         */
        fun isSupport(key: String): Boolean {
            EventNames.values().forEach {
                if(key.startsWith(it.key)) {
                    return true
                }
            }
            return false
        }
    }
}
