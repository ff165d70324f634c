/*
 * A callback for a message clicked inside a group; the nickname and sender id may be null.
 */
package com.ixrito.app.listener

interface MessageInGroupClickListener {

    fun messageInGroupItemClick(nickName: String?, senderId: String?, isPuppet: Boolean)
}
