/*
 * A title and content text pair, either of which may be null.
 */
package com.ixrito.app.data

data class MessageDetailInfoContents (
    val title: String? = null,
    val content: String? = null,
)
