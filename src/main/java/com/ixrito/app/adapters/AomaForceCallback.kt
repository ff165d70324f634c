/*
 * Applies a yes/no choice to a goods row, showing 是 or 否 in the aomaForce label and storing the
 * flag in the bound Tokuten.
 */
package com.ixrito.app.adapters

import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class AomaForceCallback(
    internal val binding: ListGoodsDetails2GoodBinding,
    internal val adapter: GoodsDetail2Adapter,
    internal val data: Tokuten
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        binding.aomaForce.text = if (it) "是" else "否"
        // When the adapter's group type is GROUP_TYPES[1], the choice is stored in shiliangForce
        // instead, while the label updates either way.
        if (adapter.groupType == CommonConstants.GROUP_TYPES[1]) {
            data.shiliangForce = it
        } else {
            data.aomaForce = it
        }
    }
}
