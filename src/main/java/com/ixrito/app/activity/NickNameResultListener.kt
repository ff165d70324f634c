/*
 * Handles the result of a nickname change for MemberDetailsActivity, doing all its work through
 * runOnUiThread. On success it stores the new name, closes the progress dialog, shows a toast and
 * reloads the member details; on failure it only closes the dialog.
 */
package com.ixrito.app.activity

import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast

class NickNameResultListener(private val activity: MemberDetailsActivity, private val text: String) : NetworkResultWithDataListener {

    override fun onSuccess(data: Any?) {
        activity.runOnUiThread {
            activity.newNickName = text
            activity.processDialog.dismiss()
            showToast("修改圈名成功")
            activity.groupDetailViewModel.getMemberDetails(activity.userId)
        }
    }

    override fun onFail(data: Any?) {
        activity.runOnUiThread {
            activity.processDialog.dismiss()
        }
    }
}
