/*
 * Payment stages with a key and a display label. NULL is the fallback that lookups return instead
 * of a null reference.
 */
package com.ixrito.app.data.enums

enum class PayStatus(val key: String, val value:String) {
    QUANKUAN("quankuan", "全款"),
    DINGJIN("dingjin", "定金"),
    WEIKUAN("weikuan", "尾款"),
    TUIBU("tuibu", "退补"),
    NULL("", "");

    companion object {
        /**
         * Never returns null: a null key or an unmatched key gives NULL.
         */
        fun getStatusByKey(key: String?): PayStatus {
            PayStatus.values().forEach {
                if(it.key == key) {
                    return it
                }
            }
            return NULL
        }

        /**
         * Drops entries with an empty label, which here is only NULL, and leaves the other four in
         * declaration order.
         */
        fun getAllStatus(): List<PayStatus> {
            return PayStatus.values().filter {
                it.value.isNotEmpty()
            }
        }
    }
}
