/*
 * Payment callbacks for confirming a pay action with its status, info, user and pay ids, for
 * opening messages, and for urging with a nullable table row and its position.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.data.enums.PayStatus

interface Payment2ClickListener {

    fun onConfirmClick(
        action: PayGoodAction,
        payStatus: PayStatus,
        payInfo: PayInfo,
        userId: String,
        userName: String,
        payId: String
    )

    fun openMessage()

    fun onUrge(data: PaymentTable?, position: Int)
}
