/*
 * Immutable record pairing an openid with a unionid and client_id.
 */
package com.ixrito.app.data

data class QQUnionInfo(
    val client_id: String,
    val openid: String,
    val unionid: String
)
