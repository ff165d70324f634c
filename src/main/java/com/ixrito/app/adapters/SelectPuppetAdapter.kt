package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Player
import com.ixrito.app.listener.ListClickListener

class SelectPuppetAdapter(var itemClickListener: ListClickListener? = null) :
    RecyclerView.Adapter<SelectPuppetAdapter.ViewHolder>() {
    /**
     * A null list is treated as empty: no rows are shown.
     */
    var dataSet: List<Player>? = null

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.puppet_name)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_puppet, viewGroup, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Rows whose entry is null keep their previous name text and click listener.
        val d = dataSet?.get(position)
        d?.let { da ->
            viewHolder.nameTv.text = da.username
            // Only the name text is clickable, not the whole row; the reported position is the one
            // captured at bind time.
            viewHolder.nameTv.setOnClickListener { itemClickListener?.onItemClick(it, position) }
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }
}
