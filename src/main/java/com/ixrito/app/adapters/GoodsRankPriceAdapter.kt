/*
 * Lays out one row of price cells, each showing a price and how much of a set total remains.
 * setData replaces the price, count and forbid lists and may widen the cells so the row fills a
 * given width. onBindViewHolder reads every list by position and falls back to defaults when an
 * entry is missing.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.ListGoodsRankPriceBinding

class GoodsRankPriceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Total per cell that remaining amounts are measured against; 0 leaves cells unbound.
     */
    private var set: Int = 0
    private var forbids: ArrayList<Int>? = null
    private var prices: ArrayList<String> = arrayListOf()
    private var counts: ArrayList<Int> = arrayListOf()
    private var itemWidth: Int = getDp(69F)

    fun setData(width: Int, set: Int, price: ArrayList<String>, count: ArrayList<Int>, forbids: ArrayList<Int>?) {
        val preCount = prices.size

        this.set = set
        prices.clear()
        counts.clear()
        notifyItemRangeRemoved(0, preCount)

        // The caller's lists are kept by reference, not copied, so later changes to them appear on
        // the next bind.
        prices = price
        counts = count
        this.forbids = forbids
        notifyItemRangeInserted(0, price.size)

        // Widens cells only when cells at the current itemWidth fall short of width: what is left
        // after the getDp(2F) gaps is split evenly, e.g. 3 prices get (width - 2 gaps) / 3 each.
        // itemWidth is not reset between calls.
        if (prices.size != 0 && itemWidth * prices.size < width) {
            val spacing = getDp(2F) * (prices.size - 1)
            val itemSize = width - spacing
            itemWidth = itemSize / prices.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_goods_rank_price, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListGoodsRankPriceBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        // With set 0 the row keeps whatever it showed when inflated or last bound.
        if (set == 0) return
        val setCount = set
        val price = if (prices.size > position) prices[position] else ""
        val count = if (counts.size > position) counts[position] else 0
        // A forbids list too short for this position gives 0, so the cell is shown; a null list
        // leaves visibility as it was.
        val forbid: Int? = forbids?.let { if (it.size > position) it[position] else 0 }
        if (forbid == 1) binding.root.visibility = View.GONE
        else if (forbid != null) binding.root.visibility = View.VISIBLE

        // Remaining amount, never below 0: set 10 with count 8 gives 2, and with count 12 gives 0.
        val surplus = if (setCount > count) setCount - count else 0
        binding.price.text = "¥$price"
        binding.count.text = "余${surplus}"
        // Red when nothing remains, orange when at most 20% of set remains (2 of 10 is exactly
        // 0.2), green otherwise.
        if (surplus == 0) {
            binding.count.setBackgroundResource(R.drawable.shape_red10_4rad)
            binding.count.setTextColor(toColorValue(R.color.ks_red))
        } else if ((surplus.toFloat() / setCount) <= 0.2f) {
            binding.count.setBackgroundResource(R.drawable.shape_orange10_4rad)
            binding.count.setTextColor(toColorValue(R.color.ks_orange))
        } else {
            binding.count.setBackgroundResource(R.drawable.shape_green10_4rad)
            binding.count.setTextColor(toColorValue(R.color.ks_green))
        }
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            this.width = itemWidth
            // Adds a gap after every cell except the last.
            if (position != itemCount - 1) this.rightMargin = getDp(2F)
        }
    }

    override fun getItemCount(): Int = prices.size
}
