/*
 * A TimerTask that, when the timer fires, dismisses the given dialog through the activity's
 * dialogDismiss.
 */
package com.ixrito.app.activity

import android.app.Dialog
import java.util.TimerTask

// 修改群失败后自动关闭对话框
class EditGroupFailTask(
    private val activity: EditGroupInfoActivity,
    private val dialog: Dialog
) : TimerTask() {
    override fun run() {
        activity.dialogDismiss(dialog)
    }
}
