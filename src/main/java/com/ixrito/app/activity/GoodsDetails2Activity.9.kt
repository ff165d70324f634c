package com.ixrito.app.activity

import android.view.KeyEvent
import com.ixrito.R
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.GoodsDissolveDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity(), GoodsDetail2ClickListener {
    private var mGood: Good? = null
    private val goodsDetailAdapter = GoodsDetail2Adapter(this)
    private var isPreviewMode = false

    private fun showPriceNoticeDialog(good: Good) {
        // The same wording is used both inside the question and as the confirm button label, so
        // the two always match.
        val title = if (isPreviewMode) "确定修改" else "继续发布"
        DoubleBtnWithContentDialog(this)
            .setContent("还有角色价格未填写，是否" + title + "？")
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(title)
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                // The progress dialog is shown before the upload starts. It is not dismissed here.
                getProcessDialog().show()
                preUploadPic(good)
                it.dismiss()
            }
            .show()
    }

    private fun dissolve() {
        // Counts lineup groups that have at least one non-empty item. With no good or no lineup
        // this is -1, which counts the same as nothing filled.
        val role = mGood?.lineup?.count { it.any { item -> item.isNotEmpty() } } ?: -1
        // An extra without a lineup is counted as well
        val extra = mGood?.extras?.count {
            // A null lineup gives null, and null != 0 is true, so such an extra adds to the count.
            it.lineup?.count { group -> group.any { item -> item.isNotEmpty() } } != 0
        } ?: -1
        // If any role is filled in the main lineup or in an extra, the dissolve dialog runs and
        // its callback supplies the reason.
        if (role > 0 || extra > 0) {
            //角色已填写
            GoodsDissolveDialog(this) {
                getProcessDialog().show()
                doDissolve(it)
            }.show()
        } else {
            DoubleBtnWithContentDialog(this)
                .setContent("散团后不可恢复，确定散团？")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.confirm_button))
                .setBtn1ClickListener { it.dismiss() }
                .setBtn2ClickListener {
                    // With no filled roles, the reason is empty and no progress dialog is shown
                    // before the request.
                    doDissolve("")
                    it.dismiss()
                }
                .setTitle("温馨提示")
                .show()
        }
    }

    private fun doDissolve(reason: String) {
        goodsDetailViewModel.delGood(reason, object : NetworkResultWithDataListener {
            override fun <T : Any> onSuccess(data: T?) {
                runOnUiThread {
                    showToast("散团通知已发送")
                    getProcessDialog().dismiss()
                    finish()
                }
            }

            override fun <T : Any> onFail(data: T?) {
                runOnUiThread {
                    // Only non-null failure data is shown, and it is cast to a String message.
                    data?.apply { showToast(this as String) }
                    getProcessDialog().dismiss()
                }
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so that preview mode can ask for confirmation before closing.
        // Other keys keep their default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDetails()
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    private fun finishDetails() {
        if (!isPreviewMode) {
            finish()
        } else {
            DoubleBtnWithContentDialog(this)
                .setContent("确定退出发布新谷？退出后已编辑内容可在草稿箱中查看")
                .setTitle("温馨提示")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定")
                .setBtn1ClickListener { it.dismiss() }
                .setBtn2ClickListener {
                    it.dismiss()
                    finish()
                }.show()
        }
    }

    private fun onStatusChanged(status: String) {
        mGood?.status = status
        goodsDetailAdapter.setStatus(status)
        // Only adapter position 0 is refreshed, since that is the item given the new status.
        goodsDetailAdapter.notifyItemChanged(0)
        applyGoodsStatus(status)
    }

    private fun showStopRushConfirmDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent(getString(R.string.stop_rush_confirm))
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                it.dismiss()
                updateGoodStatus(GoodStatus.END.status, "")
            }.show()
    }

    private fun showExtraNotStartDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent(getString(R.string.has_extra_not_start2))
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                it.dismiss()
                updateGoodStatus(GoodStatus.END.status, "")
            }.show()
    }

    private fun updateGoodStatus(action: String, path: String) {
        goodsDetailViewModel.updateGoodStatus(
            action,
            path,
            object : NetworkResultWithDataListener {
                override fun <T : Any> onSuccess(data: T?) {
                    runOnUiThread {
                        getProcessDialog().dismiss()
                        showToast("设置成功")
                        onStatusChanged(GoodStatus.PAYING.status)
                    }
                }

                override fun <T : Any> onFail(data: T?) {
                    runOnUiThread {
                        getProcessDialog().dismiss()
                        // A NetworkError that has a message takes precedence. The labelled return
                        // leaves the whole UI block, so the string and generic fallbacks are
                        // skipped.
                        data.apply {
                            if (this is NetworkError) {
                                if (!errMsg.isNullOrEmpty()) {
                                    showErrorDialog(errMsg)
                                    return@runOnUiThread
                                }
                            }
                            if (this is String && this.isNotEmpty()) {
                                showErrorDialog(this)
                            } else {
                                showErrorDialog("状态设置失败，请稍后再试。")
                            }
                        }
                    }
                }
            })
    }

    private fun getGoodStatus(): String? {
        // The main good's status comes first and is followed by each extra's status. Empty or
        // unknown keys rank as -1.
        val statuses = arrayListOf(mGood?.status)
        statuses.addAll(mGood?.extras?.map { it.status } ?: emptyList())
        return statuses.map {
            if (it.isNullOrEmpty()) {
                -1
            } else {
                GoodStatus.getValueByKey(it)?.value ?: -1
            }
        }.max()?.run {
            GoodStatus.getStatusByValue(this)?.status
        }
    }
}
