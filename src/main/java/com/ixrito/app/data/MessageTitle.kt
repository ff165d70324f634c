package com.ixrito.app.data

/**
 * A section title in the message list.
 */
data class MessageTitle(val title: String)
