/*
 * Forwards a button click to GoodsDetail2Adapter.onButtonClick, passing along the enabled flag,
 * row binding, Tokuten, adapter and holder captured at construction.
 */
package com.ixrito.app.adapters

import android.view.View
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding

class ButtonClickListener(
    val enabled: Boolean,
    val binding: ListGoodsDetails2GoodBinding,
    val tokuten: Tokuten,
    val adapter: GoodsDetail2Adapter,
    val holder: GoodsDetail2Adapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        GoodsDetail2Adapter.onButtonClick(enabled, binding, tokuten, adapter, holder, view)
    }
}
