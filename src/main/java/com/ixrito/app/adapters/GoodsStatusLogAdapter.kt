/*
 * Inflates one list_goods_status_log row for each string in dataSet; binding leaves each row's
 * content as it was inflated.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import java.util.ArrayList

class GoodsStatusLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with two entries, so two rows appear until dataSet is replaced.
     */
    var dataSet: ArrayList<String> = arrayListOf("cc","dd")

    override fun getItemCount(): Int {
        return dataSet.size
    }
    

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_goods_status_log,
            viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {}

}
