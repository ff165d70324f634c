/*
 * Callbacks for accepting or rejecting a message, each passing the same detail data type.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.MessageDetailData

interface MessageDetailClickListener {
    fun messageDetailAcceptClick(data: MessageDetailData)

    fun messageDetailRejectClick(data: MessageDetailData)
}
