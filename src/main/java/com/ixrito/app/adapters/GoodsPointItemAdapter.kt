/*
 * Shows one editable whole-number cell per entry of point and keeps that list updated as the user
 * types. setData swaps in new point and forbids lists, signalling a full removal and then an
 * insertion, and may recompute itemWidth so that the cells fill the given width. onBindViewHolder
 * hides forbidden cells and stores -1 for them. It sizes and spaces each cell and attaches a
 * watcher that writes the typed value back into point. updatePoint overwrites allowed entries with
 * one value, and getPoints returns the live list, edits included.
 */
package com.ixrito.app.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.getDp
import com.ixrito.databinding.ListPointItemBinding

class GoodsPointItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    private var set = 0
    /**
     * Cell width in pixels, starting at 69dp. setData may replace it, and the new value carries
     * over to later setData calls.
     */
    private var itemWidth = getDp(69f)
    var point = arrayListOf<Int>()
    /**
     * Per-position flag where 1 hides the cell. Positions past its end are treated as 0 when
     * binding.
     */
    private var forbids = arrayListOf<Int>()

    fun setData(width: Int, set: Int, point: ArrayList<Int>, forbids: ArrayList<Int>?) {
        val size = this.point.size
        this.set = set
        this.point = arrayListOf()
        // point is emptied first so that getItemCount already returns 0 when the removal of the
        // old size is reported.
        notifyItemRangeRemoved(0, size)
        this.point = point
        this.forbids = forbids ?: arrayListOf()
        notifyItemRangeInserted(0, point.size)

        if (point.size == 0) { return }
        // Only when the current cells would not fill the width, it shares the width among the
        // cells after the 2dp gaps. For example, at 1px per dp, 4 points and width 400: 69*4=276 <
        // 400, so itemWidth becomes (400-3*2)/4 = 98.
        if (itemWidth*point.size < width  )
            itemWidth = (width - ((point.size - 1) * getDp(2f)))/point.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_point_item, parent, false
        )
        val root = binding.root
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListPointItemBinding>(holder.itemView) ?: return
        if (point.size <= position) { return }
        // A forbids list shorter than point leaves the remaining cells allowed.
        val forbid = if (forbids.size <= position) 0 else forbids[position]
        if (forbid == 1) {
            if (point.size > holder.absoluteAdapterPosition)
                // A hidden cell reports -1 through getPoints instead of its shown value.
                point[holder.absoluteAdapterPosition] = -1
            binding.root.visibility = View.GONE
        } else
            binding.root.visibility = View.VISIBLE

        val con = binding.root.layoutParams as RecyclerView.LayoutParams
        con.width = itemWidth

        // Every cell but the last gets a 2dp gap, matching the (size - 1) gaps subtracted in
        // setData.
        if (position != itemCount -1)
            con.rightMargin = getDp(2f)

        binding.point.setText("${point[position]}")

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()


                // Drops one leading zero, so "05" becomes "5". The setText call re-enters this
                // method with the shorter text.
                if (str.startsWith("0") && str.length > 1) {
                    val newStr = str.drop(1)
                    binding.point.setText(newStr)
                    binding.point.setSelection(newStr.length)
                }

                if (point.size > holder.absoluteAdapterPosition) {
                    var int = 0
                    // Empty or non-numeric text, such as "" or "-", is stored as 0.
                    try {
                        int = str.toInt()
                    } catch (e: Exception) {
                        int = 0
                    }
                    point[holder.absoluteAdapterPosition] = int
                }
            }
        }
        binding.point.addTextChangedListener(watcher)

    }

    override fun getItemCount() = point.size

    fun getPoints() = point

    /**
     * Only positions covered by forbids and flagged 0 are set. Entries past the end of forbids
     * keep their value here, even though binding treats them as allowed.
     */
    fun updatePoint(p: Int) {
        point.forEachIndexed{i, int ->
            if (i >= forbids.size) { return@forEachIndexed }
            if (forbids[i] == 0) {
                point[i] = p
            }
        }
        notifyDataSetChanged()
    }

}
