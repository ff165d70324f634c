package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import androidx.activity.result.ActivityResultLauncher
import com.ixrito.R
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.JoinGroupDialog
import com.ixrito.app.view.KSDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.json.JSONObject

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity(), GoodsDetail2ClickListener {

    private var mGood : Good? = null
    private var isPublish = false
    private var mGroup : Group? = null
    private var lineUpId : String? = null
    private var lineupRushPosition = 0
    private var extraData : ArrayList<Tokuten>? = null
    private var joinGroupStatus: String? = null
    private var isApplyFollow: Boolean = false
    private var groupId : String? = null

    private lateinit var mLauncher: ActivityResultLauncher<Intent>
    private lateinit var mTimeLauncher: ActivityResultLauncher<Intent>

    override fun onJoinGroupClick() {
        // A pending join request and a request sent during this session both block a second dialog
        // with the same toast.
        if (joinGroupStatus == EventStatus.PENDING.key) {
            showToast("\u7533\u8bf7\u5df2\u53d1\u9001\u6210\u529f\uff0c\u7b49\u5f85\u56e2\u957f/\u7ba1\u7406\u5904\u7406\u4e2d")
            return
        }

        if (isApplyFollow) {
            showToast("\u7533\u8bf7\u5df2\u53d1\u9001\u6210\u529f\uff0c\u7b49\u5f85\u56e2\u957f/\u7ba1\u7406\u5904\u7406\u4e2d")
            return
        }

        showJoinDialog(groupId)
    }

    private fun showJoinDialog(groupId: String?) {
        val myInfo = DBUtils.getMyInfo()
        val userNickName = SharedPreferencesUtil.getMyNickName()
        JoinGroupDialog(this).setData(userNickName, myInfo?.qqCode ?: "", myInfo?.phoneNumber ?: "")
            .setListener(JoinGroupDialog.OnRequestJoinListener { dialog: KSDialog, note: Editable ->
                val keys = JSONObject()
                // A missing local profile sends empty strings rather than omitting the keys.
                keys.put("username", myInfo?.username ?: "")
                keys.put("qq_code", myInfo?.qqCode ?: "")
                keys.put("phone_number", myInfo?.phoneNumber ?: "")
                keys.put("note", note.toString())
                processDialog.show()

                // Groups that require verification get an application, others accept directly
                val action = if (mGroup?.dayeVerify == true) "apply" else "autoAccept"
                join(groupId, keys.toString(), action, dialog)
            })
            .show()
    }

    private fun join(groupId: String?, keys: String, action: String, dialog: Dialog) {
        goodsDetailViewModel.join(groupId, keys, action, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Set only on success, so later taps hit the guard in onJoinGroupClick. A
                    // failure leaves it false, so the user can retry.
                    isApplyFollow = true
                    showToast(getString(R.string.join_group_success))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast(getString(R.string.join_group_failed))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }
        })
    }

    override fun onOpenGroup(isFollow: Boolean) {
        val intent = Intent(this, GroupDetailActivity::class.java)
        intent.putExtra("isFollow", isFollow)
        // The group id is stored in the shared view model before the detail screen starts, not
        // passed as an extra.
        groupDetailViewModel.saveGroupId(groupId)
        startActivity(intent)
    }

    override fun onLineupRushClick(lineupID: String, pos: Int, timer: Long?) {
        // Only the admin, leader and member roles may rush. Any other role, including a null
        // group, gets a toast and stops here.
        if (mGroup?.role != "admin" && mGroup?.role != "leader" && mGroup?.role != "member") {
            showToast("\u8bf7\u5148\u52a0\u5165\u8c37\u56e2\uff5e")
            return
        }
        lineUpId = lineupID
        // pos arrives one higher than the stored position, so pos 1 is kept as 0.
        lineupRushPosition = pos - 1

        doLineupRushClick(timer)
    }

    override fun onChangeHeadImage(imgPath: String) {
        // Clears the published flag before the new picture is uploaded.
        isPublish = false
        var good = mGood ?: return
        good.files?.pic0 = imgPath
        // The start time is copied into goodsStageStarts0 before upload.
        good.goodsStageStarts0 = good.goodsStageStarts

        preUploadPic(good)
    }

    override fun onUpdateTitleAndDesc(title: String, desc: String) {
        // Clears the published flag before publishing the edited text.
        isPublish = false
        val good = mGood ?: return
        good.title = title
        good.description = desc
        // Strip query strings from the picture URLs before publishing
        good.files?.pic0 = good.files?.pic0?.substringBefore("?") ?: ""
        good.files?.pic1 = good.files?.pic1?.substringBefore("?") ?: ""
        good.files?.pic2 = good.files?.pic2?.substringBefore("?") ?: ""
        good.files?.pic3 = good.files?.pic3?.substringBefore("?") ?: ""
        good.goodsStageStarts0 = good.goodsStageStarts
        // Each extra gets the same start-time copy and query stripping as the main good.
        good.extras?.forEach {
            it.goodsStageStarts0 = it.goodsStageStarts
            it.files?.pic0 = it.files?.pic0?.substringBefore("?") ?: ""
        }
        publish(good)
    }

    private fun onOpenStatus(status: String) {
        // Non-admins return silently, with no toast.
        if (!Utils.isAdmin(mGroup?.role)) return

        // Received and closed goods can no longer change status.
        if (status == GoodStatus.REVEIVED.status || status == GoodStatus.CLOSED.status) {
            showToast("\u5f53\u524d\u8c37\u5b50\u72b6\u6001\u5df2\u4e0d\u53ef\u66f4\u6539")
            return
        }
        // Opening is refused while a stage has not started yet. Otherwise the stop-rush
        // confirmation is shown instead of the status screen.
        if (status == GoodStatus.OPEN.status) {
            var canOpen = false
            extraData?.forEach {
                if (it.goodsStageStarts != null) {
                    // Only the last entry with a non-null start time decides canOpen, because each
                    // pass overwrites it. The start time is in seconds, hence the division of the
                    // millisecond clock by 1000.
                    canOpen = System.currentTimeMillis()/1000 < it.goodsStageStarts!!
                }
            }
            if (canOpen) {
                showExtraNotStartDialog()
                return
            }

            showStopRushConfirmDialog()
            return
        }

        // The remaining statuses go to the status screen, whose result comes back through
        // mLauncher.
        val intent = Intent(this, GoodsStatusSetActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("groupId", mGroup?.groupId)
        intent.putExtra("address", mGood?.tags as Serializable?)
        mLauncher.launch(intent)
    }

    override fun openTimeSet() {
        val intent = Intent(this, GoodsRushTimeSetActivity::class.java)
        // mGood may be null, so a null extra can be sent.
        intent.putExtra("good", mGood as Serializable?)
        mTimeLauncher.launch(intent)
    }
}
