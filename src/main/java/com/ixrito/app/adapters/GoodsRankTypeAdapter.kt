/*
 * Fills a horizontal header strip with one label per rank type, tinting each cell from two
 * parallel four-color lists. setData replaces the labels, drops each column whose forbid entries
 * are nonzero in every row, then may widen itemWidth so the remaining cells fill the given width.
 * onBindViewHolder reads itemWidth at bind time, so cells bound before a setData call keep the
 * older width.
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
import com.ixrito.databinding.ListGoodsRankHeadTypeBinding

class GoodsRankTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var types = arrayListOf<String>()
    /**
     * Cell width in pixels, starting at 69dp; setData may overwrite it and nothing resets it to
     * the start value.
     */
    private var itemWidth = getDp(69f)
    private val textColors = listOf(
        R.color.ks_red.toColorValue(),
        R.color.ks_blue.toColorValue(),
        R.color.ks_green.toColorValue(),
        R.color.ks_orange.toColorValue()
    )
    private val bgColors = listOf(
        R.color.ks_red5.toColorValue(),
        R.color.ks_blue5.toColorValue(),
        R.color.ks_green5.toColorValue(),
        R.color.ks_orange5.toColorValue()
    )

    fun setData(width: Int, types: ArrayList<String>, forbids: ArrayList<ArrayList<Int>>) {
        val oldCount = this.types.size
        this.types.clear()
        // Removal and insertion are announced before the forbid filter runs; each column removed
        // below is then reported on its own.
        notifyItemRangeRemoved(0, oldCount)
        this.types = ArrayList(types)
        notifyItemRangeInserted(0, this.types.size)
        /** 如果禁的类型是全禁，则把这一列去掉 **/
        if (forbids.size > 0) {
            // The column count comes from the first forbid row, and every row is indexed by j, so
            // each row needs at least that many entries.
            val size = forbids[0].size
            // Walk backwards so removing a column does not shift the ones still to check
            for (j in size - 1 downTo 0) {
                var isForbid = true
                // A column is fully forbidden only when no row holds 0 there; e.g. rows [1,0] and
                // [1,1] drop column 0 and keep column 1.
                forbids.forEach {
                    if (it[j] == 0) {
                        isForbid = false
                    }
                }
                // The size check skips forbid columns that lie beyond the label list.
                if (isForbid && this.types.size > j) {
                    this.types.removeAt(j)
                    notifyItemRemoved(j)
                }
            }
        }
        // Cells stretch only when their combined width falls short of width; e.g. with getDp(2f)
        // at 4 px, width 400 and 4 labels: (400 - 3*4) / 4 = 97 px each.
        if (this.types.size != 0 && itemWidth * this.types.size < width) {
            itemWidth = (width - (this.types.size - 1) * getDp(2f)) / this.types.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_goods_rank_head_type,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListGoodsRankHeadTypeBinding>(holder.itemView)
        binding?.apply {
            val type = types[position]
            /** 设置文字 **/
            this.type.text = type
            // Colors cycle every four positions, so position 5 uses index 1 of both lists.
            this.type.setTextColor(textColors[position.rem(4)])
            this.type.setBackgroundColor(bgColors[position.rem(4)])
            /** 设置宽度 **/
            val layoutParams = this.type.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = itemWidth
            // Every cell but the last gets a 2dp gap, matching the gaps subtracted in setData.
            if (position != itemCount - 1) {
                layoutParams.rightMargin = getDp(2f)
            }
        }
    }

    override fun getItemCount(): Int {
        return types.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
