/*
 * A full-height dialog showing one member's unpaid total and item list for a group, taken from
 * paymentTable at index position. The user can save the rendered card to the photo album, share it
 * as an image to QQ, or open the group's message screen. Tapping the background dismisses it. All
 * views and click handlers are set in initView, which runs once from onCreate.
 */
package com.ixrito.app.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.activity.MessageDetailActivity
import com.ixrito.app.adapters.UrgeAdapter
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.saveToAlbum
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.DialogUrgeBinding

class UrgeDialog(
    private val context: Context,
    private val paymentTable: PaymentTable,
    private val position: Int,
    private val groupId: String,
    private val groupName: String
) : KSDialog(context) {

    private val urgeAdapter = UrgeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding =
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dialog_urge, null, false) as DialogUrgeBinding
        setContentView(dialogBinding.root)
        setMaxWidth()
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        initView(dialogBinding)
    }

    private fun initView(dialogBinding: DialogUrgeBinding) {
        // Any missing link returns early: userInfos is null, position is past the end of paytable,
        // or the row has no userId or matching user info. The layout then stays unfilled and no
        // buttons are wired.
        val userInfoMap =
            this.paymentTable.userInfos ?: return
        val dataList = this.paymentTable.paytable ?: arrayListOf()
        if (dataList.size <= this.position) return
        val data =
            dataList[position]
        val userId = data.userId ?: return
        val userInfo = userInfoMap[userId] ?: return
        dialogBinding.title.text = groupName
        dialogBinding.date.text =
            Utils.getCSTDateTimeFromUTC(System.currentTimeMillis() / 1000L, "yyyy-MM-dd HH:mm")
        // The avatar URL is the stored base URL joined directly with the user's relative
        // avatarUrl. The default user icon is used while loading and on error.
        ImageManage.get(context)
            .load(SharedPreferencesUtil.getOSSBaseUrl() + userInfo.avatarUrl)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(dialogBinding.avatar)
        dialogBinding.username.text = userInfo.username
        dialogBinding.status.text = "待付款"
        // A null totalCost is shown as 0.0.
        dialogBinding.price.text = "合计¥${data.totalCost ?: 0.0}"

        // The adapter gets the whole table plus the userId, and picks this member's rows from
        // them.
        urgeAdapter.setData(this.paymentTable, userId)
        dialogBinding.recyclerView.adapter = urgeAdapter

        dialogBinding.root.setOnClickListener {
            dismiss()
        }
        dialogBinding.download.setOnClickListener {
            val fileName = "催收-${groupName}-${userInfo.username}.png"
            // The bitmap is only rendered and saved inside the permission callback. It captures
            // the content view, not the whole dialog. saveToAlbum signals failure with null.
            PermissionUtils.writePermission(context) {
                val bitmap = Utils.viewToBitmap(dialogBinding.content)
                val saveResult = bitmap.saveToAlbum(
                    context, fileName, null, 100
                )
                if (saveResult != null) {
                    showToast("图片保存成功,请到相册查看")
                } else {
                    showToast("图片保存失败")
                }
            }
        }
        dialogBinding.qq.setOnClickListener {
            val content = "催收-${groupName}-${userInfo.username}"
            // The file name is the same label with a ".png_" suffix. The image is written to disk
            // first, and only a non-null path is shared.
            val fileName = "${content}.png_"
            val bitmap = Utils.viewToBitmap(dialogBinding.content)
            val path = ImageManage.get(context).saveToDiskWithName(fileName, bitmap)
            if (path != null) {
                // The cast needs the dialog to have been built with an Activity context, otherwise
                // it throws ClassCastException.
                TencentEngine.shareImgToQQ(context as Activity, path)
            } else {
                showToast("分享qq失败")
            }
        }
        dialogBinding.msg.setOnClickListener {
            // The chat opens as a non-admin with an empty sender, using the group's id and name.
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("id", groupId)
            intent.putExtra("name", groupName)
            intent.putExtra("sender", "")
            intent.putExtra("admin", false)
            context.startActivity(intent)
        }
    }
}
