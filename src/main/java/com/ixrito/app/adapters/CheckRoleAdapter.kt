/*
 * Shows a list of strings in rows inflated from a data-binding layout. setData replaces the whole
 * list, reporting removals and then insertions.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.databinding.ListCheckRoleItemBinding

class CheckRoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet:ArrayList<String> = arrayListOf()

    /**
     * Reports the old rows as removed after clearing, then the new ones as inserted.
     */
    fun setData(data: ArrayList<String>) {
        // The old size is read before clearing because the removal range needs it.
        val count = dataSet.size
        dataSet.clear()
        notifyItemRangeRemoved(0, count)
        // The caller's list object is kept as is, not copied.
        dataSet = data
        notifyItemRangeInserted(0, dataSet.size)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.list_check_role_item, viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The binding attached to itemView during inflate is fetched back here.
        val binding = DataBindingUtil.getBinding<ListCheckRoleItemBinding>(viewHolder.itemView)

    }

    override fun getItemCount() = dataSet.size

}
