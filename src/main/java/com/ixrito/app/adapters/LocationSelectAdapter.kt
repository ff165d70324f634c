/*
 * Shows a list of strings in a RecyclerView, one data-bound row each, and passes a row's string to
 * the constructor callback when its delete view is tapped. setData swaps in a new list and redraws
 * all rows, and onBindViewHolder fills each row through the binding created in onCreateViewHolder.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.databinding.ListLocationSelectItemBinding
import android.view.View

class LocationSelectAdapter(
    private val listener: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: ArrayList<String> = arrayListOf()

    fun setData(data: ArrayList<String>) {
        // The caller's list is kept by reference, so later edits to it reach the screen only after
        // another notify.
        dataSet = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_location_select_item, parent, false
            )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataSet.size > position) {
            val data = dataSet[position]
            val binding: ListLocationSelectItemBinding =
                DataBindingUtil.getBinding(holder.itemView)
                    ?: return
            binding.title.text = data
            binding.del.setOnClickListener {
                listener(data)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
