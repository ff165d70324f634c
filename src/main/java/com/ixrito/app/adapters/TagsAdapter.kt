/*
 * Shows tag strings as small chips built in code rather than from a layout. Chips are coloured by
 * position: the first is orange, the second red, and all later ones blue.
 */
package com.ixrito.app.adapters

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue

class TagsAdapter: RecyclerView.Adapter<TagsAdapter.ViewHolder>() {
    /**
     * Assigning this list does not notify the adapter, so the caller must trigger a refresh.
     */
    var dataSet: List<String> = ArrayList()


    class ViewHolder(tagView: TextView): RecyclerView.ViewHolder(tagView)

    override fun getItemCount(): Int = dataSet.size

    /**
     * Each chip is a centred TextView with 10dp text and 4dp by 1dp padding, so no layout
     * inflation or view ids are involved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tagView = TextView(parent.context)
        tagView.gravity = Gravity.CENTER
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
        tagView.setPadding(4F.getDp(), 1F.getDp(), 4F.getDp(), 1F.getDp())
        return ViewHolder(tagView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TextView items.
        val tagView = holder.itemView as TextView
        val data = dataSet[position]
        tagView.text = data
        // Every branch sets both text colour and background, so a recycled chip never keeps the
        // style of its previous position. For example, positions 2 and beyond all share the blue
        // style.
        when (position) {
            0 -> {
                tagView.setTextColor(toColorValue(R.color.ks_orange))
                tagView.setBackgroundResource(R.drawable.border_orange_new10_button_4rad)
            }
            1 -> {
                tagView.setTextColor(toColorValue(R.color.ks_red))
                tagView.setBackgroundResource(R.drawable.border_pink10_button_4rad)
            }
            else -> {
                tagView.setTextColor(toColorValue(R.color.ks_blue))
                tagView.setBackgroundResource(R.drawable.border_main_green2_10_button_4rad)
            }
        }
    }
}
