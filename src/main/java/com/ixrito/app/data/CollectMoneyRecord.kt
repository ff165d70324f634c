/*
 * Holds a message, a map of Player keyed by string, and a CollectMoneyRecordItem list.
 */
package com.ixrito.app.data

import java.util.ArrayList
import java.util.HashMap

data class CollectMoneyRecord(
    val msg:String? = null,
    val userInfos:HashMap<String,Player>? = null,
    val data:ArrayList<CollectMoneyRecordItem>? = null
)
