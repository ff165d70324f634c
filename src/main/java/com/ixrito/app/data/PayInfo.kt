/*
 * Holds one user's part of a payment: cost, item count, paid and confirmed flags, and a Pays
 * breakdown. Only userName is var, so it can be set after construction.
 */
package com.ixrito.app.data

data class PayInfo(val totalCost: Float? = null,
                   val userId: String? = null,
                   var userName: String? = null,
                   val paid: Boolean = false ,
                   val totalStuff: Int? = 0,
                   val confirmed: Boolean=false,//已经确认支付信息
                   val pays: Pays? = null
)
