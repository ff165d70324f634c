/*
 * Forwards a status click to GoodsDetail2Adapter.onStatusClick with the adapter, Tokuten, enabled
 * flag, row binding and position captured at construction.
 */
package com.ixrito.app.adapters

import android.view.View
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding

class StatusClickListener(
    val adapter: GoodsDetail2Adapter,
    val tokuten: Tokuten,
    val enabled: Boolean,
    val binding: ListGoodsDetails2GoodBinding,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        GoodsDetail2Adapter.onStatusClick(adapter, tokuten, enabled, binding, position, view)
    }
}
