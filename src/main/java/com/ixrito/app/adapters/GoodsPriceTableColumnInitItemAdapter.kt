/*
 * Edits one column of prices as strings, with one field per entry of priceData and a ban toggle
 * per row driven by forbids. Input goes through LayoutUtils.setMoneyEditText, whose fix callback
 * writes the text back into priceData and passes it with the row position to priceChangedListener.
 * Focus handling clears "0.0" on entry and turns empty or lone-dot input back into "0.0" on exit.
 * Banning a row sets "0.0", makes the field unfocusable and records 1 in forbids. forbids must be
 * at least as long as priceData because binding indexes it directly. enable switches both the
 * field and the ban icon.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.listener.AfterEditTextFixCallback
import com.ixrito.app.listener.PriceChangedListener
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils
import kotlin.properties.Delegates

class GoodsPriceTableColumnInitItemAdapter(
    var priceChangedListener: PriceChangedListener? = null,
) : RecyclerView.Adapter<GoodsPriceTableColumnInitItemAdapter.ViewHolder>() {
    var priceData: ArrayList<String> = ArrayList()
    var forbids = arrayListOf<Int>()

    /**
     * Reading it before assignment throws IllegalStateException.
     */
    var goodsIndex by Delegates.notNull<Int>()
    var enable = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val initPriceET = view.findViewById<EditText>(R.id.item_price_init_ET)
        val banIv = view.findViewById<ImageView>(R.id.ban)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.goods_price_item_init_list, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = priceData[position]
        viewHolder.initPriceET.isEnabled = enable
        viewHolder.initPriceET.setText(data)
        viewHolder.initPriceET.setOnFocusChangeListener { _, hasFocus ->
            val nowInput = viewHolder.initPriceET.text.toString()
            if (hasFocus) {
                //  点击输入框 如果是0.0 则清除
                if (nowInput == "0.0") {
                    viewHolder.initPriceET.text.clear()
                }
            } else {

                //  如果没输入或者只有一个点 则转成0.0
                if (nowInput == "" || nowInput == "."
                ) {
                    viewHolder.initPriceET.setText("0.0")
                }
            }
        }

        LayoutUtils.setMoneyEditText(viewHolder.initPriceET, object : AfterEditTextFixCallback {
            override fun onFix(fixText: String) {
                // The position is read when the callback fires, not when the row was bound. If it
                // is NO_POSITION (-1), the range check leaves priceData untouched.
                val position = viewHolder.bindingAdapterPosition
                if (priceData.size > position && position >= 0)
                    priceData[position] = fixText
                priceChangedListener!!.onPriceChanged(fixText, position)
            }
        })

        viewHolder.banIv.isEnabled = enable

        // A selected ban icon marks a row whose forbids entry is 1. Such a row's field takes no
        // focus from touch or keys.
        viewHolder.banIv.isSelected = (forbids[position] == 1)
        viewHolder.initPriceET.isFocusableInTouchMode = forbids[position] != 1
        viewHolder.initPriceET.isFocusable = forbids[position] != 1
        viewHolder.banIv.setOnClickListener {

            // The branch is chosen from the flag at the bound position, and the new flag is
            // written at the current adapter position.
            if (forbids[position] != 1) {
                viewHolder.banIv.isSelected = true
                viewHolder.initPriceET.isFocusableInTouchMode = false
                viewHolder.initPriceET.isFocusable = false
                viewHolder.initPriceET.setText("0.0")
                // The keyboard is hidden because the field can no longer hold focus for input.
                Utils.hideSoftKeyboard(viewHolder.banIv.context, viewHolder.banIv)
                forbids[viewHolder.bindingAdapterPosition] = 1
            } else {
                // Unbanning restores focusability but keeps the "0.0" text that banning set.
                viewHolder.banIv.isSelected = false
                viewHolder.initPriceET.isFocusableInTouchMode = true
                viewHolder.initPriceET.isFocusable = true
                forbids[viewHolder.bindingAdapterPosition] = 0
            }
        }

    }

    override fun getItemCount() = priceData.size
}
