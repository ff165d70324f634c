/*
 * Immutable record holding ret, msg, access_token, openid and related string fields.
 */
package com.ixrito.app.data

data class QQLoginInfo(
    val ret: Int,
    val pay_token: String,
    val pf: String,
    val expires_in: String,
    val openid: String,
    val pfkey: String,
    val msg: String,
    val access_token: String
)
