/*
 * Reports the result of sending a payment-received notice back to the goods detail screen. On
 * success it reloads the goods and confirms with a toast; on failure it toasts the returned
 * message. Either way it closes the activity's progress dialog.
 */
package com.ixrito.app.activity

import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast

/**
 * Both callbacks switch to the UI thread before touching the view model, toasts or dialog.
 */
class PayNoticeListener internal constructor(private val activity: GoodsDetails2Activity): NetworkResultWithDataListener {

    override fun onSuccess(data: Any?) {
        activity.runOnUiThread {
            // Reloads the goods after the notice was sent.
            activity.goodsDetailViewModel.getGoods()
            showToast("收款通知发送成功")
            activity.processDialog.dismiss()
        }
    }

    override fun onFail(data: Any?) {
        activity.runOnUiThread {
            // A null failure payload shows no toast, but the dialog is still dismissed.
            data?.apply {
                // A non-null payload is assumed to be a String; any other type throws here.
                showToast(data as String)
            }
            activity.processDialog.dismiss()
        }
    }
}
