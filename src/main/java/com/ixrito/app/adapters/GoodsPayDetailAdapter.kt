/*
 * Shows payment-detail rows in a RecyclerView, each with a title, content and price. setData swaps
 * in both the list and the goods status, and onBindViewHolder reads both on every bind. The first
 * row is styled bold, and all prices are hidden while the status is null, READY or OPEN.
 */
package com.ixrito.app.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.PayDetailsItem
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.databinding.ListGoodsPayDetailBinding

class GoodsPayDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet = ArrayList<PayDetailsItem>()
    private var status: String? = null

    fun setData(data: ArrayList<PayDetailsItem>, status: String?) {
        this.status = status
        // The old range is reported as removed before the swap and the new one as inserted after
        // it; clear() empties the list object passed in the previous call, because dataSet keeps
        // that reference rather than a copy.
        notifyItemRangeRemoved(0, dataSet.size)
        dataSet.clear()
        dataSet = data
        notifyItemRangeInserted(0, data.size)
    }

    /**
     * Inflating through DataBindingUtil attaches the binding to the root view, so onBindViewHolder
     * can get it back from itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.list_goods_pay_detail,
            parent,
            false
        )
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no binding is attached to the view, the row is left unchanged.
        val binding: ListGoodsPayDetailBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        val data = dataSet[position]
        // Prices are hidden while the goods are not yet past the ready/open stages
        val isEnable = status != GoodStatus.READY.status && status != GoodStatus.OPEN.status && status != null
        // The first row shows its price as given, while later rows get a ¥ prefix, so a price of
        // 12.50 shows as ¥12.50.
        if (position == 0) {
            binding.title.setTypeface(null, Typeface.BOLD)
            binding.content.setTypeface(null, Typeface.BOLD)
            binding.price.setTypeface(null, Typeface.BOLD)
            binding.price.text = data.price ?: ""
        } else {
            // Typefaces are reset explicitly because recycled holders that last showed row 0 would
            // otherwise stay bold.
            binding.title.setTypeface(null, Typeface.NORMAL)
            binding.content.setTypeface(null, Typeface.NORMAL)
            binding.price.setTypeface(null, Typeface.NORMAL)
            binding.price.text = "¥" + data.price
        }
        binding.title.text = data.title ?: ""
        binding.content.text = data.content ?: ""
        binding.price.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
