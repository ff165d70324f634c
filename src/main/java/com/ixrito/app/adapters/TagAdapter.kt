/*
 * Lists product tag strings. The first tag gets its own border and orange text. One more tag gets
 * orange text on the normal border; its index depends on which screen the list sits on. All other
 * tags keep the normal border.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.application.MainApplication

// 商品标签列表
class TagAdapter(tagAtView: TagAtView)
    : RecyclerView.Adapter<TagAdapter.ViewHolder>() {

    // INFO 界面中第二个高亮的位置为 1，其他界面为 3
    var subMainPosition = if (tagAtView == TagAtView.INFO) 1 else 3

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger the refresh for
     * the rows to change.
     */
    var dataSet: List<String> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.text_tag_item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_tag_in_good, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position]

        // The normal border is set first so that a recycled row that was at position 0 loses the
        // work border.
        viewHolder.textView.setBackgroundResource(R.drawable.border_normal_tag)
        when (position) {
            0 ->{
                viewHolder.textView.setBackgroundResource(R.drawable.border_work_tag)
                viewHolder.textView.setTextColor(ContextCompat.getColor(MainApplication.appContext,R.color.main_orange))
            }
            // The index is 1 for INFO and 3 otherwise. It is read at each bind, so changing it
            // takes effect for rows bound afterwards.
            subMainPosition -> viewHolder.textView
                    .setTextColor(ContextCompat.getColor(MainApplication.appContext, R.color.main_orange))
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
