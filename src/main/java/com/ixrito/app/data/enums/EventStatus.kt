/*
 * Pairs event status keys with display labels. Both lookups scan in declaration order and return
 * null when no entry matches exactly.
 */
package com.ixrito.app.data.enums

enum class EventStatus(val key: String, val value: String) {
    PAY("pay", "已付款"),
    PENDING("pending", "待处理"),
    ACCEPT("accept", "已通过"),
    REJECT("reject", "已拒绝"),
    CONFIRM("confirm", "已确认");

    companion object {
        fun getEventStatusByKey(key: String): EventStatus? {
            EventStatus.values().forEach {
                if(it.key == key) {
                    return it
                }
            }
            return null
        }

        fun getEventStatusByValue(value: String): EventStatus? {
            EventStatus.values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return null
        }
    }


}
