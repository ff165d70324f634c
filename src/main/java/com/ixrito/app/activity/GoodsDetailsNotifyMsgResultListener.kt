/*
 * Handles the payment table fetched before an order moves on. If any participant has not confirmed
 * payment, it collects their usernames and shows the unpaid-users dialog. Otherwise it requires an
 * image path and starts the upload with the ORDERING action. The path lives in a mutable Ref cell
 * that other code can fill after this listener is built, so it is read when the result arrives.
 * All UI work is posted to the main thread.
 */
package com.ixrito.app.activity

import androidx.appcompat.app.AlertDialog
import com.ixrito.R
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.enums.GoodAction
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import kotlin.jvm.internal.Ref

class GoodsDetailsNotifyMsgResultListener(private val activity: GoodsDetailsActivity,
                                          private val imgPath: Ref.ObjectRef<String?>,
                                          private val dialog: AlertDialog) :
    NetworkResultListener {

    override fun onSuccess(data: Any?) {
        // A null result is ignored.
        if (data != null) {

            // A result that is not a PaymentTable throws ClassCastException here.
            val paymentTable = data as PaymentTable
            LogUtil.e("getPaymentTable: $paymentTable")

            // 获取未支付用户列表
            val unPayUserList = arrayListOf<String>()
            paymentTable.paytable?.forEach { table ->
                if (!table.confirmed) {
                    // An unconfirmed row is skipped if its user has no entry or no username. For
                    // example, two unconfirmed rows where one user is unknown give a one-name
                    // list.
                    val userInfo = paymentTable.userInfos?.get(table.userId)
                    userInfo?.username?.let {
                        unPayUserList.add(it)
                    }
                }
            }

            if (unPayUserList.isNotEmpty()) {
                // 有未支付用户，显示弹窗。
                activity.runOnUiThread {
                    activity.processDialog.dismiss()
                    activity.showUnpayUsersDialog(unPayUserList, imgPath.element, dialog)
                }
                // Returning here keeps the upload below from starting while any user is unpaid.
                return
            }

            activity.runOnUiThread {
                // With no image, it closes the progress dialog and asks for an upload instead of
                // continuing.
                if (imgPath.element.isNullOrEmpty()) {
                    activity.processDialog.dismiss()
                    val string = activity.getString(R.string.please_upload_image)
                    showToast(string)
                    return@runOnUiThread
                }

                // The path is read into a local so the null check holds, since the Ref field is
                // mutable.
                val path = imgPath.element
                if (path != null) {
                    activity.showProcessDialog()
                    activity.preUpload(dialog, GoodAction.ORDERING, path)
                }
            }

        }
    }

    override fun onFail() {}

}
