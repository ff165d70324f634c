/*
 * Lays out a row of text labels. setData drops each label whose matching forbids entry contains no
 * 0, then widens the cells to fill the given width the same way GoodsRankPriceAdapter does.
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
import com.ixrito.databinding.ListGoodsRankHeadTypeBinding

class GoodsRankType2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var chars: ArrayList<String> = arrayListOf()
    private var itemWidth: Int = getDp(69F)

    fun setData(width: Int, chars: ArrayList<String>, forbids: ArrayList<ArrayList<Int>>) {
        val preCount = this.chars.size

        this.chars.clear()
        notifyItemRangeRemoved(0, preCount)

        this.chars.addAll(chars)
        arrayListOf<Int>().apply {
            // Index i of forbids pairs with label i. An index is dropped when its inner list has
            // no 0, including an empty list: forbids [[1,1],[0,1],[]] drops labels 0 and 2.
            forbids.forEachIndexed { index, it -> if (it.count { it == 0 } == 0) add(index) }
            // Removing from the highest index down keeps the lower indices pointing at the right
            // labels; indices past the label count are ignored.
            reversed().forEach { if (this@GoodsRankType2Adapter.chars.size > it) this@GoodsRankType2Adapter.chars.removeAt(it) }
        }
        notifyItemRangeInserted(0, this.chars.size)

        /**
         * The leftover width after the getDp(2F) gaps is split evenly, and only when cells at the
         * current itemWidth don't already fill width.
         */
        if (this.chars.size != 0 && itemWidth * this.chars.size < width) {
            val spacing = getDp(2F) * (this.chars.size - 1)
            val itemSize = width - spacing
            itemWidth = itemSize / this.chars.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_goods_rank_head_type, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListGoodsRankHeadTypeBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        val char = chars[position]

        binding.type.text = char
        (binding.type.layoutParams as RecyclerView.LayoutParams).apply {
            this.width = itemWidth
            // Adds a gap after every label except the last.
            if (position != itemCount - 1) this.rightMargin = getDp(2F)
        }
    }

    override fun getItemCount(): Int = chars.size
}
