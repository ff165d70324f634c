package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R

class SearchInitAdapter : RecyclerView.Adapter<SearchInitAdapter.ViewHolder>() {
    var simpleClickListener: View.OnClickListener? = null
    /**
     * Must be assigned before the adapter is attached, since getItemCount reads it and an unset
     * lateinit throws.
     */
    lateinit var dataSet: List<String>

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.text_tag_item)
    }
    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_search_init, viewGroup, false)

        // The listener is read at click time, so assigning simpleClickListener after views exist
        // still takes effect.
        view.rootView.setOnClickListener { v: View? -> simpleClickListener?.onClick(v) }

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The tag carries the item's string so the shared click listener can tell which entry was
        // tapped.
        viewHolder.itemView.tag = dataSet[position]
        viewHolder.textView.text = dataSet[position]
        viewHolder.textView.setBackgroundResource(R.drawable.border_normal_tag)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size
}
