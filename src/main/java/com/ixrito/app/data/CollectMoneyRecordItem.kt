/*
 * Holds one entry's nullable auditor fields, targetUid, payType, a Boolean status and a Float ts.
 */
package com.ixrito.app.data

data class CollectMoneyRecordItem(
    val auditorName:String? = null,
    val auditor:String? = null,
    val targetUid:String? = null,
    val payType:String? = null,
    val auditorRole:String? = null,
    val status:Boolean? = null,
    val ts:Float? = null
)
