/*
 * Payment callbacks for confirming a pay action with its info, or for urging payment on that info.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.enums.PayGoodAction

interface PaymentClickListener {

    fun onConfirmClick(action: PayGoodAction, payInfo: PayInfo)

    fun onUrge(data: PayInfo)
}
