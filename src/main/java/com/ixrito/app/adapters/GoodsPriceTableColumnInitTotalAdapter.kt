/*
 * Shows one column of total prices, one text row per string in priceData, and lets a caller
 * replace a single entry and redraw only that row.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R

import kotlin.properties.Delegates

class GoodsPriceTableColumnInitTotalAdapter() :
    RecyclerView.Adapter<GoodsPriceTableColumnInitTotalAdapter.ViewHolder>() {

    /**
     * Delegates.notNull makes any read of goodsIndex throw IllegalStateException until a value has
     * been assigned.
     */
    var goodsIndex by Delegates.notNull<Int>()
    var priceData = ArrayList<String>()

    class  ViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val totalPriceTV :TextView = view.findViewById(R.id.item_price_init_total_TV)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType:Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.goods_price_item_init_total_list, viewGroup, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val priceString = priceData[position]
        // Strings of 7 to 9 characters are first cut to six, for example "1234567" to "123456";
        // other lengths leave the text untouched at this step.
        when (priceString.length) {
            in 1..6 -> viewHolder.totalPriceTV.text = priceString
            in 7..9 -> viewHolder.totalPriceTV.text = priceString.substring(0, 6)
        }
        // The full price is shown in the end, whatever its length
        viewHolder.totalPriceTV.text = priceString

    }

    override fun getItemCount() = priceData.size

    /**
     * Throws IndexOutOfBoundsException when position is not below priceData.size;
     * notifyItemChanged rebinds only that row, which then reads the new string.
     */
    fun updatePrice(price: String, position: Int) {
        priceData[position] =price
        notifyItemChanged(position)
    }

}
