/*
 * Shows a list of strings as rows and colours the row equal to the current selection orange and
 * all others black. setData swaps the whole list, setSelect changes only the highlight, and a tap
 * on any row goes to simpleClickListener with that row's view, whose tag holds the row's string.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.ListAddressPopBinding

class AddressPopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: List<String> = ArrayList()
    private var selectText = ""

    var simpleClickListener: View.OnClickListener? = null

    fun setSelect(select: String) {
        selectText = select
        // Rebinds every row so both the old and the new selection repaint; every row whose string
        // equals select turns orange, so duplicates are highlighted together.
        notifyItemRangeChanged(0, dataSet.size)
    }

    fun setData(data: List<String>) {
        val count = dataSet.size
        dataSet = data
        // The old rows are announced as removed and the new ones as inserted.
        notifyItemRangeRemoved(0, count)
        notifyItemRangeInserted(0, data.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListAddressPopBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_address_pop,
            viewGroup,
            false
        )
        /**
         * The listener is read at click time, so it may be set after the holders exist; while it's
         * null a tap does nothing.
         */
        binding.root.setOnClickListener {
            simpleClickListener?.onClick(it)
        }
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListAddressPopBinding>(viewHolder.itemView) ?: return

        binding.addressTitle.text = dataSet[position]
        // The tag carries the row's string to simpleClickListener, which receives only the view.
        binding.root.tag = dataSet[position]

        if (dataSet[position] == selectText) binding.addressTitle.setTextColor(R.color.orange_new.toColorValue())
        else binding.addressTitle.setTextColor(R.color.black_title.toColorValue())
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
