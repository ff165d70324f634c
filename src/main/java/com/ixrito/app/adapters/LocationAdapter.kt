/*
 * Shows location names ordered by `Utils.sortListItemName` and ticks those in the selection. On
 * each `setData` the adapter builds a map from pinyin initial to first row index and hands it to
 * `capIndex`, which lets a caller jump to a letter. A tap does not change the selection:
 * `listener` gets the position and whether that entry is currently selected, and the caller is
 * expected to push a new selection back through `setSelect`.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.getPinYinFirstCap
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListLocation2ItemBinding

class LocationAdapter(
    private val capIndex: (Map<String, Int>) -> Unit,
    private val listener: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: ArrayList<String> = arrayListOf()
    private var select: ArrayList<String> = arrayListOf()

    fun setData(data: ArrayList<String>) {
        // The caller's list is kept and ordered before the initial index is built, so the index
        // positions match the displayed order.
        dataSet = data
        Utils.sortListItemName(dataSet)
        computeCapIndex()
        notifyDataSetChanged()
    }

    fun setSelect(select: ArrayList<String>) {
        // The caller's list becomes the selection, and every row is redrawn to update its tick.
        this.select = select
        notifyDataSetChanged()
    }

    fun getData() = dataSet

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListLocation2ItemBinding>(
            inflater,
            R.layout.list_location2_item,
            parent,
            false
        )

        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of `dataSet` are ignored and leave the row unbound.
        if (dataSet.size > position) {
            val data = dataSet[position]
            val binding = DataBindingUtil.getBinding<ListLocation2ItemBinding>(holder.itemView)
                ?: return
            binding.title.text = data
            binding.status.isVisible = select.contains(data)

            binding.root.setOnClickListener {
                // Selection membership is checked when the tap happens, not when the row was
                // bound.
                listener.invoke(position, select.contains(data))
            }
        }
    }

    // Maps each pinyin initial to the index of its first entry in the sorted list.
    private fun computeCapIndex() {
        val capIndex: MutableMap<String, Int> = mutableMapOf()
        var name = ""
        val array = dataSet.map { getPinYinFirstCap(it) }
        // Records an index only when the initial changes from the previous entry; initials A, A,
        // B, C, C give A→0, B→2, C→3, and an initial that reappears later is overwritten with its
        // later index.
        array.forEachIndexed { index, s ->
            if (s != name) {
                capIndex[s] = index
                name = s
            }
        }
        this.capIndex.invoke(capIndex)
    }
}
