/*
 * One page of message detail records, plus the float token for the next page.
 */
package com.ixrito.app.data

data class MessageDetail(
    val data:MutableList<MessageDetailData>? = null,
    val nextPageToken:Float? = null
)
