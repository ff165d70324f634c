/*
 * Lists the price cells of one goods column. LayoutUtils.setPriceView draws each Pair in priceData
 * into a current-price view and a difference view. A tap on either view sends the role name at
 * that position, goodsName, the pair, goodsIndex and the position to listener. goodsName,
 * roleData, listener and goodsIndex are read only when a cell is tapped, so they must be assigned
 * before any tap.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.fragment.dialog.GoodsPriceDialogFragment
import com.ixrito.app.utilities.LayoutUtils

import kotlin.properties.Delegates

class GoodsPriceTableColumnItemAdapter() :
    RecyclerView.Adapter<GoodsPriceTableColumnItemAdapter.ViewHolder>() {

    var priceData = ArrayList<Pair<String, String>>()
    var goodsIndex by Delegates.notNull<Int>()
    lateinit var goodsName :String
    /**
     * Indexed by the same position as priceData, so it needs at least as many entries as priceData
     * has rows.
     */
    lateinit var roleData :ArrayList<Role>
    lateinit var listener : GoodsPriceDialogFragment.GoodsPriceDialogListener

    class  ViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
         val diffPriceTV :TextView = view.findViewById(R.id.item_price_diff)
        val nowPriceTV :TextView = view.findViewById(R.id.item_price)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType:Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.goods_price_item_list, viewGroup, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val priceString = priceData[position]
        LayoutUtils.setPriceView(priceString,viewHolder.nowPriceTV,viewHolder.diffPriceTV)

        // The position is fixed when the row is bound, but priceData[position] is read when the
        // tap happens, so the listener gets the list's contents at that moment.
        viewHolder.nowPriceTV.setOnClickListener {
            listener.onDialogSelectClick(roleData[position].name,goodsName,priceData[position],goodsIndex,position)
        }

        // Both views send the same callback, so a tap anywhere in the cell has the same result.
        viewHolder.diffPriceTV.setOnClickListener {
            listener.onDialogSelectClick(roleData[position].name,goodsName,priceData[position],goodsIndex,position)
        }

    }

    /**
     * The row count comes from priceData alone; roleData is never checked against it.
     */
    override fun getItemCount() = priceData.size


}
