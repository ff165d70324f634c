/*
 * RecyclerView adapter that lists type strings, shows a select icon on the row whose string equals
 * `select`, and passes a tapped row's string to `listener`. The adapter changes the list it was
 * given directly: updateType appends to it, and updateSelect moves the icon by refreshing only the
 * old and new rows. checkRepeat tells whether a string is already in the list.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R

class TypeAdapter2(
    var select: String?,
    val dataSet: ArrayList<String>,
    val listener: (type: String) -> Unit,
) : RecyclerView.Adapter<TypeAdapter2.ViewHolder>() {

    /**
     * The item goes on the end, so only the last position is announced; with 3 items it lands at
     * index 3 and notifyItemInserted(3) runs.
     */
    fun updateType(type: String) {
        dataSet.add(type)
        notifyItemInserted(dataSet.size - 1)
    }

    fun updateSelect(type: String) {
        // The old index is read before select is replaced; a null select gives -1, so no old row
        // is refreshed.
        val oldIndex = select?.let { dataSet.indexOf(it) } ?: -1
        select = type
        val newIndex = dataSet.indexOf(type)
        // The previously selected row and the newly selected row are both refreshed.
        // If type is absent, indexOf gives -1.
        if (oldIndex >= 0 && oldIndex != newIndex) notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: ViewGroup = view.findViewById(R.id.type_layout)
        val textView: TextView = view.findViewById(R.id.type_name_TV)
        val selectIcon: View = view.findViewById(R.id.select_icon)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_type_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position]

        // The match is by string equality, so duplicate strings in dataSet would all show the
        // icon.
        if (dataSet[position] == select) {
            viewHolder.selectIcon.visibility = View.VISIBLE
        } else viewHolder.selectIcon.visibility = View.GONE

        viewHolder.layout.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so a
            // row shifted by later insertions still reports its current item.
            val type: String = dataSet[viewHolder.absoluteAdapterPosition]
            listener(type)
        }

    }

    override fun getItemCount() = dataSet.size

    /**
     * This is a linear scan with ==, the same result as dataSet.contains(type); an empty list
     * gives false.
     */
    fun checkRepeat(type: String): Boolean {
        for (data in dataSet) {
            if (type == data) return true
        }
        return false
    }

}
