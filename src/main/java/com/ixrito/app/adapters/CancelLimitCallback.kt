/*
 * Applies a chosen cancel-limit option to a goods row, setting cancelLimit to false only for 不限制
 * and updating cancelLimitEnds and the cancel-time fields to match.
 */
package com.ixrito.app.adapters

import android.view.View
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class CancelLimitCallback(
    internal val binding: ListGoodsDetails2GoodBinding,
    internal val data: Tokuten
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) {
        binding.chepai.text = it
        data.cancelLimit = it != "不限制"
        // 限制 keeps the current cancelLimitEnds and reveals the cancel-time picker with a prompt to
        // set it.
        if (it == "限制") {
            binding.cancelTimeTitle.visibility = View.VISIBLE
            binding.cancelTime.visibility = View.VISIBLE
            binding.cancelTime.text = "请设置"
            return
        }
        // 不允许 makes the deadline equal the stage start, and any other option leaves it unchanged.
        if (it == "不允许") {
            data.cancelLimitEnds = data.goodsStageStarts
        } else if (it == "不限制") {
            // Far-future deadline: cancelling is never restricted
            data.cancelLimitEnds = 9999999999L
        }
        binding.cancelTimeTitle.visibility = View.GONE
        binding.cancelTime.visibility = View.GONE
    }
}
