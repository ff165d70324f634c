package com.ixrito.app.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodsRushResult
import com.ixrito.app.data.ShoppingCarLineup
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.view.LineupDialog
import com.ixrito.app.view.SingleBtnDialog
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity(), GoodsDetail2ClickListener {
    private lateinit var lineUpId: String
    private lateinit var binding: ActivityGoodsDetails2Binding
    private var mGood: Good? = null
    var lineupDialog: LineupDialog? = null
    private var shoppingCartNum = 0

    private fun doLineupRushClick(timer: Long?) {
        val goodStatus = getGoodStatus()
        // The status check comes before the progress dialog, so an early return leaves no dialog
        // showing.
        if (null == goodStatus) {
            Toast.makeText(applicationContext, "初始化中请稍后", Toast.LENGTH_SHORT).show()
            return
        }
        processDialog.show()
        goodsDetailViewModel.getRushLineup(lineUpId, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    val shoppingCarLineup = data as ShoppingCarLineup
                    // The dialog is built once and reused, so its good id, name and callbacks come
                    // from the first successful call.
                    if (null == lineupDialog) {
                        lineupDialog = LineupDialog(

                            this@GoodsDetails2Activity,
                            mGood?.goodId ?: "",
                            mGood?.workname,
                            this@GoodsDetails2Activity::openTimeSet,
                            this@GoodsDetails2Activity::doLineupRushClick
                        )
                    }
                    lineupDialog?.show(
                        getGoodStatus(),
                        mGood?.estimatedDiscount,
                        shoppingCarLineup,
                        shoppingCartNum,
                        goodsDetailViewModel.getShoppingCars(),
                        (timer ?: 0L) * 1000 + goodsDetailViewModel.getDiffTime()
                    )
                    // A new listener is set on every success, replacing the earlier one.
                    lineupDialog?.setListener(LineupDialog.OnLineupListener { shoppingCar, _ ->
                        goodsDetailViewModel.addShoppingCar(shoppingCar)
                        showToast("添加成功")
                    })
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (null != data) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                }
            }
        })
    }

    fun sublimeLineup(lineupStr: String?, extraLineupsStr: String?, lineupDialog: LineupDialog?) {
        goodsDetailViewModel.updateLineup2(lineupStr, extraLineupsStr, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                val result: GoodsRushResult = data as GoodsRushResult
                // The three flags are read before posting to the main thread; an empty or null
                // list counts as false.
                val hasSuccess = (result.data?.success?.isNotEmpty() == true)
                val hasNotStart = (result.data?.notStart?.isNotEmpty() == true)
                val hasFail = (result.data?.fail?.isNotEmpty() == true)
                Handler(Looper.getMainLooper()).post {
                    processDialog.dismiss()
                    // Without a dialog, the lineUp button is re-enabled and both successful and
                    // failed entries are removed from the cart; entries that have not started
                    // stay.
                    if (null == lineupDialog) {
                        binding.lineUp.isEnabled = true
                        result.data?.success?.forEach {
                            goodsDetailViewModel.delShoppingCar(mGood?.goodId ?: "", it.id ?: "")
                        }
                        result.data?.fail?.forEach {
                            goodsDetailViewModel.delShoppingCar(mGood?.goodId ?: "", it.id ?: "")
                        }
                    } else {
                        lineupDialog.updateLineupStatus()
                    }
                    // Success is reported only when nothing is in the not-started or failed lists.
                    if (!hasNotStart && !hasFail) {
                        showToast("抢谷成功")
                    } else {
                        // With some successes the failure is reported as partial; the warns are
                        // joined with commas, and null warns give an empty reason.
                        if (hasSuccess) {
                            val warns = result.warns ?: emptyList()
                            showToast("部分抢谷失败 失败理由：${TextUtils.join(",", warns)}")
                        } else {
                            val warns = result.warns ?: emptyList()
                            showToast("抢谷失败 失败理由：${TextUtils.join(",", warns)}")
                        }
                    }
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (null != data) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                    // Whichever path started the request is restored even on failure, so the
                    // button or the dialog does not stay locked.
                    if (null == lineupDialog) {
                        binding.lineUp.isEnabled = true
                    } else {
                        lineupDialog.updateLineupStatus()
                    }
                }
            }
        })
    }

    private fun showSetGoodsStageStarts(title: String) {
        SingleBtnDialog(this).setTitle("请设置${title}的开谷时间").setBtnText("去设置")
            .setBtnClickListener {
                openTimeSet()
                it.dismiss()
            }.setCanCancel(true).show()
    }

    private fun submit() {
        val newGood = mGood ?: return
        LogUtil.e("data: $newGood")
        if (newGood.title.isEmpty()) {
            showToast("请完善新谷信息")
            return
        }
        // 9999999999L is treated the same as an unset start time and sends the user to set it.
        if (newGood.goodsStageStarts == null || newGood.goodsStageStarts == 9999999999L) {
            showSetGoodsStageStarts(newGood.title0 ?: "")
            return
        }
        if (newGood.title0.isNullOrEmpty() || newGood.files?.pic1.isNullOrEmpty() || newGood.types.isNullOrEmpty() || newGood.characters.isNullOrEmpty()) {
            showToast("请完善谷子1信息")
            return
        }

        newGood.extras?.forEachIndexed { index, gweiOld ->
            if (gweiOld.title.isNullOrEmpty() || gweiOld.files?.pic0.isNullOrEmpty() || gweiOld.types.isNullOrEmpty() || gweiOld.characters.isNullOrEmpty()
            ) {
                showToast("请完善谷子${index + 2}信息")
                // This returns from submit itself, not just the lambda, so the first incomplete
                // extra stops the whole submission; it is reported as number index + 2 because the
                // main good is item 1.
                return

            } else if (gweiOld.goodsStageStarts == null || gweiOld.goodsStageStarts == 9999999999L) {
                showSetGoodsStageStarts(gweiOld.title ?: "")
                return
            }
        }
        // A zero price on an item that is not forbidden needs the price notice
        var hasPrice = true
        newGood.originPrices?.forEachIndexed { index, prices ->
            val itemForbid = newGood.itemForbids?.getOrNull(index)
            for ((jIndex, price) in prices.withIndex()) {
                // Only a price of exactly 0 on an item whose forbid flag is 0 counts; a missing
                // forbid row makes the comparison false, so that row never triggers the notice.
                if (price == 0F && itemForbid?.get(jIndex) == 0) {
                    hasPrice = false
                    // This break leaves only the inner loop; the outer forEachIndexed goes on
                    // through the remaining rows.
                    break
                }
            }
        }
        if (hasPrice) {
            newGood.extras?.forEach { extra ->
                val itemForbids = extra.itemForbids
                extra.originPrices?.forEachIndexed { index, prices ->
                    val itemForbid = itemForbids?.getOrNull(index)
                    for ((jIndex, price) in prices.withIndex()) {
                        if (price == 0F && itemForbid?.get(jIndex) == 0) {
                            hasPrice = false
                            // The labelled return leaves only the current extra's lambda, so later
                            // extras are still scanned; hasPrice only ever moves to false, so the
                            // result is the same.
                            return@forEach
                        }
                    }
                }
            }
        }

        // Everything after the first "?" is cut from each picture path before upload; a null path
        // becomes an empty string.
        newGood.files?.let {
            it.pic0 = it.pic0?.substringBefore("?") ?: ""
            it.pic1 = it.pic1?.substringBefore("?") ?: ""
            it.pic2 = it.pic2?.substringBefore("?") ?: ""
            it.pic3 = it.pic3?.substringBefore("?") ?: ""
        }
        newGood.extras?.forEach {
            val files = it.files ?: return@forEach
            files.pic0 = files.pic0?.substringBefore("?") ?: ""
        }
        if (!hasPrice) {
            showPriceNoticeDialog(newGood)
        } else {
            processDialog.show()
            preUploadPic(newGood)
        }
    }

}
