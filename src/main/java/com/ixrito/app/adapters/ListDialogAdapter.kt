/*
 * Lists strings for a dialog and colours the row whose text equals `selectText` orange and the
 * rest black. A single shared click listener is wired once per created view. Each row's tag
 * carries its string, so the listener can read `view.tag` to learn which entry was tapped.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.ListDialogBinding

class ListDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: List<String> = arrayListOf()
    private var selectText: String = ""

    var simpleClickListener: View.OnClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Every row is redrawn because both the previously highlighted row and the newly highlighted
     * row may need their colour changed.
     */
    fun setSelect(select: String) {
        this.selectText = select
        notifyItemRangeChanged(0, dataSet.size)
    }

    /**
     * Removal is announced for the old size and insertion for the new size.
     */
    fun setData(data: List<String>) {
        val size = dataSet.size
        notifyItemRangeRemoved(0, size)
        this.dataSet = data
        notifyItemRangeInserted(0, data.size)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ListDialogBinding>(
            inflater,
            R.layout.list_dialog,
            viewGroup,
            false
        )
        // Attached once per view at creation; it works after recycling because `onBindViewHolder`
        // refreshes the tag the listener reads.
        binding.root.setOnClickListener { simpleClickListener?.onClick(it) }
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListDialogBinding>(viewHolder.itemView) ?: return
        binding.listTitle.text = dataSet[position]
        // The string stored here is what `simpleClickListener` receives through `View.tag`.
        binding.root.tag = dataSet[position]


        // Highlighting needs an exact string match with the selected text.
        if (dataSet[position] == selectText) {
            binding.listTitle.setTextColor(toColorValue(R.color.ks_orange))
        } else {
            binding.listTitle.setTextColor(toColorValue(R.color.ks_black))
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
