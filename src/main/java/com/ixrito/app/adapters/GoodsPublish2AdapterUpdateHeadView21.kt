/*
 * Callback that takes a work name, keeps the raw name in the adapter's goodMainWork and shows its
 * DBUtils.getWorkName form in the head binding's work field.
 */
package com.ixrito.app.adapters

import com.ixrito.app.utilities.DBUtils
import com.ixrito.databinding.ListGoodsPublish2HeadBinding

import kotlin.jvm.internal.Lambda

internal class GoodsPublish2AdapterUpdateHeadView21(
    private val adapter: GoodsPublish2Adapter,
    private val binding: ListGoodsPublish2HeadBinding
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(workname: String) {
        this.adapter.goodMainWork = workname;
        this.binding.work.setText(DBUtils.getWorkName(workname));
    }
}
