/*
 * Lifecycle states of a good, each with a string key and a numeric code. The codes rise from 0 to
 * 6 in lifecycle order, and END uses 99. Lookups by string or by code return null when nothing
 * matches.
 */
package com.ixrito.app.data.enums

enum class GoodStatus(val status: String, val value:Int) {
    PRE_POST("pre_post", 0),
    READY("ready", 1),
    OPEN("open", 2),
    PAYING("paying", 3),
    ORDERING("ordering", 4),
    /**
     * Its string is "received", so getValueByKey("received") returns REVEIVED.
     */
    REVEIVED("received", 5),
    CLOSED("closed", 6),
    END("end", 99);

    companion object {
        /**
         * Returns the enum entry itself, not its numeric code, by matching status exactly.
         */
        fun getValueByKey(key: String): GoodStatus? {
            GoodStatus.values().forEach {
                if(it.status == key) {
                    return it
                }
            }
            return null
        }

        fun getStatusByValue(value: Int): GoodStatus? {
            GoodStatus.values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
