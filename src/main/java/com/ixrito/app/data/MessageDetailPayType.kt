/*
 * Pairs a pay type with a goods id, both nullable strings.
 */
package com.ixrito.app.data

data class MessageDetailPayType(
    val payType: String? = null,
    val goodId:String? = null,
)
