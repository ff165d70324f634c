/*
 * A TimerTask that, when fired, dismisses the result dialog, sets result code 2 on the activity,
 * and then closes the edit page.
 */
package com.ixrito.app.activity

import android.app.Dialog
import java.util.TimerTask

// 结果对话框取消定时器
class CloseGroupResultTask(
    private val activity: EditGroupInfoActivity,
    private val resultDialog: Dialog
) : TimerTask() {

    override fun run() {
        //关闭对话框
        activity.dialogDismiss(resultDialog)
        //当前群已解散
        activity.setResult(2)
        //关闭编辑群页面
        activity.finishEdit()
    }
}
