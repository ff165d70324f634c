/*
 * Stores a picked cancel deadline, given in milliseconds, as whole seconds in cancelLimitEnds and
 * shows it as yyyy-MM-dd HH:mm text.
 */
package com.ixrito.app.adapters

import com.ixrito.app.data.Tokuten
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class CancelTimeCallback(
    internal val data: Tokuten,
    internal val binding: ListGoodsDetails2GoodBinding
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(millis: Long) {
        // Integer division drops the leftover milliseconds, so 1500 becomes 1.
        data.cancelLimitEnds = millis / 1000L
        binding.cancelTime.text = Utils.getCSTDateTimeFromUTC(millis / 1000L, "yyyy-MM-dd HH:mm")
    }
}
