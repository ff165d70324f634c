/*
 * Applies a yes/no choice to a goods row: the jun1 label shows 是 or 否 and the same value is stored
 * as the Tokuten's isAverage flag.
 */
package com.ixrito.app.adapters

import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class AverageCallback(
    internal val binding: ListGoodsDetails2GoodBinding,
    internal val data: Tokuten
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        binding.jun1.text = if (it) "是" else "否"
        data.isAverage = it
    }
}
