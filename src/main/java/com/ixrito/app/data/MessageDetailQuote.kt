/*
 * Optional message id, event name, status and keys; each defaults to null.
 */
package com.ixrito.app.data

data class MessageDetailQuote(
    val keys: MessageDetailPayType? = null,
    val messageId: String? = null,
    val eventname: String? = null,
    val status: String? = null,
)
