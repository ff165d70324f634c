/*
 * Rank kinds, each with a key, a full label and a one-character short label.
 */
package com.ixrito.app.data.enums

enum class RankName(val key: String, val value:String, val value2:String) {
    AOMA("aoma", "凹妈", "凹"),
    QINMA("qinma", "亲妈", "亲"),
    FENSHI("fenshi", "分食", "分"),
    JIANLOU("jianlou", "捡漏", "捡"),
    DAYE("daye", "打野", "打");

    companion object {
        /**
         * Exact key match; gives null if the key is unknown.
         */
        fun getRankValueByKey(key: String): RankName? {
            RankName.values().forEach {
                if(it.key == key) {
                    return it
                }
            }
            return null
        }

        /**
         * True only for the aoma, qinma, fenshi and jianlou keys. DAYE's key "daye" and any
         * unknown key give false.
         */
        fun isAoQinFenJian(key: String): Boolean {
            return (key == AOMA.key || key == QINMA.key || key == FENSHI.key || key == JIANLOU.key)
        }
    }

}
