/*
 * Shows a sorted list of district names and reports each first letter's start row to
 * preparedListener. Clicks are forwarded to clickListener with the name view, whose tag holds the
 * row position.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.tools.getPinYinFirstCap
import com.ixrito.app.utilities.Utils

/**
 *
 * 区选adapter
 */
class DictSelectAdapter() :
    RecyclerView.Adapter<DictSelectAdapter.MyViewHolder>() {

    var clickListener: View.OnClickListener? = null

    var preparedListener: DataPreparedListener? = null

    /**
     * Only resetClickPosition writes this field, setting it back to -1.
     */
    private var currentClickPosition: Int = -1

    val capIndexMap = mutableMapOf<String, Int>()
    val dataList: MutableList<String> = mutableListOf()

    fun setDataList(list: List<String>?) {
        dataList.clear()
        if (list != null) {
            // Entries are copied into the adapter's own list, so the caller's list is not kept.
            dataList.addAll(list)
            Utils.sortListItemName(dataList)
            computeCapIndex()
            if (capIndexMap.isNotEmpty() && preparedListener != null) {
                preparedListener?.onPrepared(capIndexMap)
            }
        }
        notifyDataSetChanged()
    }

    fun resetClickPosition() {
        currentClickPosition = -1
    }

    class MyViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val nameView: TextView = root.findViewById(R.id.location_name_TV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_location_item, parent, false)
        val viewHolder = MyViewHolder(view)
        // The listener is set once per holder. The receiver identifies the row from the view's
        // tag, which onBindViewHolder updates.
        viewHolder.nameView.setOnClickListener {
            clickListener?.onClick(viewHolder.nameView)
        }
        return viewHolder
    }



    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.nameView.text = dataList[position]
        holder.nameView.tag = position
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private fun computeCapIndex() {
        capIndexMap.clear()
        var current = ""
        dataList.map { it.getPinYinFirstCap() }
            .forEachIndexed { index, cap ->
                if (cap != current) {
                    // Plain assignment overwrites an entry, so a cap that reappears after another
                    // cap points to the start of its last run. For example, caps A,B,A give A→2,
                    // B→1.
                    capIndexMap[cap] = index
                    current = cap
                }
            }
    }

}
