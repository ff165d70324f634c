/*
 * Stores a picked stage start time, given in milliseconds, as seconds in goodsStageStarts, shows
 * it formatted, and re-derives cancelLimitEnds from the current cancel-limit label.
 */
package com.ixrito.app.adapters

import com.ixrito.app.data.Tokuten
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class StartTimeCallback(
    internal val data: Tokuten,
    internal val binding: ListGoodsDetails2GoodBinding
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(millis: Long) {
        data.goodsStageStarts = millis / 1000L
        // The deadline follows the label: 不允许 ties it to the new start time, while any other label
        // except 不限制 keeps the existing value.
        if (binding.chepai.text == "不限制") {
            // Far-future deadline: cancelling is never restricted
            data.cancelLimitEnds = 9999999999L
        } else if (binding.chepai.text == "不允许") {
            data.cancelLimitEnds = data.goodsStageStarts
        }
        binding.startTime.text = Utils.getCSTDateTimeFromUTC(millis / 1000L, "yyyy-MM-dd HH:mm")
    }
}
