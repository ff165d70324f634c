/*
 * One list entry with unread count, profile fields, id, modification time, rgb list and audits,
 * all nullable.
 */
package com.ixrito.app.data

data class MessageInGroupData(
    val unreadNum: Int? = null,
    val isPuppet: Boolean? = null,
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val _id: String? = null,
    val modifiedAt: Float? = null,
    val rgb: List<Int>? = null,
    val audits: Audits? = null,
)
