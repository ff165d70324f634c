/*
 * One parsed page: a nullable item list and a nullable page number.
 */
package com.ixrito.app.data

data class MessageInGroup(
    val data: List<MessageInGroupData>? = null,
    val pageNum: Int? = null,
)
