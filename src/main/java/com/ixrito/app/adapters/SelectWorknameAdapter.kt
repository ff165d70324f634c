/*
 * Shows a single-choice list of work names followed by one footer row with a free-text entry, and
 * getData returns the chosen value. The footer is always at position dataSet.size, so the item
 * count adds one and that position gets the footer layout. The chosen position is kept in select:
 * tapping a row or the footer, or focusing the footer's field, stores that position and triggers a
 * rebind so the checkboxes match it. Text typed in the footer is kept in customWork and returned
 * whenever select is not inside the list.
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
import com.ixrito.app.utilities.DBUtils
import com.ixrito.databinding.ListSelectWorknameFooterBinding
import com.ixrito.databinding.ListSelectWorknameItemBinding

class SelectWorknameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM = 1
        const val FOOTER = 2
    }

    /**
     * Ranges from 0 to dataSet.size, where dataSet.size means the footer's custom entry. It starts
     * on the first row.
     */
    private var select: Int = 0
    private var dataSet: ArrayList<String> = arrayListOf()
    private var customWork = ""

    /**
     * select keeps its old value, so after the swap it may point at a different name or at the
     * custom entry.
     */
    fun setData(data: ArrayList<String>) {
        dataSet = data
        notifyDataSetChanged()
    }

    /**
     * With 3 names, select 1 returns the second name, while select 3 (the footer) returns
     * customWork.
     */
    fun getData(): String {
        return if (dataSet.size > select) {
            dataSet[select]
        } else {
            customWork
        }
    }

    /**
     * With an empty list the footer is the only row, at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataSet.size) {
            FOOTER
        } else {
            ITEM
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size + 1
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout =
            if (viewType == ITEM)
                R.layout.list_select_workname_item
            else
                R.layout.list_select_workname_footer

        // Inflating through DataBindingUtil attaches the binding to the root view, so
        // onBindViewHolder can read it back with getBinding.
        val v = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            layout, viewGroup, false
        ).root

        return ViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        if (viewHolder.itemViewType == ITEM) {
            val binding = DataBindingUtil.getBinding<ListSelectWorknameItemBinding>(itemView)
                ?: return
            updateItemView(binding, position)
        } else {
            val binding = DataBindingUtil.getBinding<ListSelectWorknameFooterBinding>(itemView)
                ?: return
            updateFooterView(binding, position)
        }
    }

    private fun updateItemView(binding: ListSelectWorknameItemBinding, pos: Int) {
        val d = dataSet[pos]
        binding.title.text = DBUtils.getWorkName(d)
        // Only the row at select shows as checked, and a tap moves select here and rebinds every
        // row.
        binding.cb.isSelected = select == pos
        binding.root.setOnClickListener {
            select = pos
            notifyDataSetChanged()
        }
    }

    private fun updateFooterView(binding: ListSelectWorknameFooterBinding, pos: Int) {
        // Here pos equals dataSet.size, so picking the footer makes getData return customWork.
        binding.cb.isSelected = select == pos
        binding.cb.setOnClickListener {
            select = pos
            notifyDataSetChanged()
        }
        binding.title.setOnClickListener {
            select = pos
            notifyDataSetChanged()
        }
        // The footer's checkbox is set directly because the refresh only covers positions 0 to
        // dataSet.size - 1, which leaves out the footer.
        binding.custom.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.cb.isSelected = true
                    select = pos
                    notifyItemRangeChanged(0, dataSet.size)
                }
            }

        binding.custom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The text is stored on each edit, so getData can return it without reading the view.
            override fun afterTextChanged(s: Editable?) {
                customWork = s.toString()
            }
        })

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
