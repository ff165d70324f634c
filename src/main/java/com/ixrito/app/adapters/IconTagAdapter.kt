/*
 * Shows a row of tags followed by one trailing add entry. Callers fill typeList and then call
 * updateData, which copies the list into dataSet with "+" appended and refreshes everything.
 * onBindViewHolder treats the last position as the add button. Every other position is a tag whose
 * icon shows replace or delete depending on initStatus. Taps on any icon reach itemClickListener
 * with the position, but only while isEnable is true.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.listener.ListClickListener

class IconTagAdapter : RecyclerView.Adapter<IconTagAdapter.ViewHolder>() {
    /**
     * Edits to typeList do not show until updateData is called again.
     */
    var typeList: ArrayList<String>? = null
    var issuer = "官方"
    var workname: String? = null
    /**
     * Changing initStatus alters icons only after a rebind, for example through updateData.
     */
    var initStatus: Boolean = true
    private var isEnable: Boolean = true
    private var isGroupTypeEnable: Boolean = true

    //监听Item的点击事件
    var itemClickListener: ListClickListener? = null

    /**
     * dataSet stays null until the first updateData, so the list shows nothing before then.
     */
    private var dataSet: ArrayList<String>? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.list_tag_in_publish,
                viewGroup, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (dataSet != null) {
            viewHolder.tagName.text = dataSet!![position]
            // These are reset on every bind because the add-button branch hides tagName, and a
            // recycled holder would otherwise stay hidden.
            viewHolder.tagLayout.setBackgroundResource(R.drawable.border_common_tag_in_good)
            viewHolder.tagName.visibility = View.VISIBLE
            viewHolder.tagSpace.visibility = View.GONE
            viewHolder.addTV.visibility = View.GONE

            /**
             * 是“新增”按钮的情况
             */
            if (position == (dataSet?.size ?: 1) - 1) {
                // With a typeList of two entries, dataSet is [a, b, "+"], so position 2 takes this
                // branch. The add position always equals the typeList size as of the last
                // updateData.
                viewHolder.tagName.visibility = View.GONE
                viewHolder.tagIcon.setImageResource(R.drawable.ic_tags_add)
                viewHolder.tagIcon.setOnClickListener {
                    if (isEnable) {
                        itemClickListener?.onItemClick(it, position)
                    }
                }

            } else {
                //不是“新增”按钮的情况
                viewHolder.tagName.setTextColor(
                    ContextCompat.getColor(
                        MainApplication.appContext,
                        R.color.black_87
                    )
                )
                if (initStatus) {
                    viewHolder.tagIcon.setImageResource(R.drawable.ic_tags_replace)
                } else {
                    viewHolder.tagIcon.setImageResource(R.drawable.ic_tags_del)
                }
                // Tag taps and add taps go to the same callback, so the receiver tells them apart
                // by position, where position == getTypeSize() means the add button.
                viewHolder.tagIcon.setOnClickListener {
                    if (isEnable) {
                        itemClickListener?.onItemClick(it, position)
                    }
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    /**
     * 获取显示用的typelist
     * size为0 也要显示加号
     */
    fun updateData() {
        // A null or empty typeList gives ["+"]. A typeList of ["a","b"] gives a new copy
        // ["a","b","+"], so later edits to typeList leave dataSet alone.
        val res = typeList?.let {
            if (it.size != 0) {
                ArrayList(it).apply {
                    add("+")
                }
            } else arrayListOf("+")
        } ?: arrayListOf("+")
        dataSet = res
        notifyDataSetChanged()
    }

    /**
     * Counts typeList as it is now, not dataSet, so the result leaves out the "+" entry.
     */
    fun getTypeSize(): Int {
        return (typeList?.size) ?: 0
    }

    /**
     * isEnable is checked at tap time, so this takes effect without a rebind.
     */
    fun setEnable(enable: Boolean) {
        isEnable = enable
    }

    fun setGroupTypeEnable(enable: Boolean) {
        isGroupTypeEnable = enable
    }

    /**
     * 视图复用
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagLayout: View
        val tagName: TextView
        val tagIcon: ImageView
        val tagSpace: View
        val addTV: TextView

        init {
            tagLayout = view.findViewById(R.id.layout_tag)
            tagName = view.findViewById(R.id.tag_name_TV)
            tagIcon = view.findViewById(R.id.tag_icon)
            tagSpace = view.findViewById(R.id.tag_add_space)
            addTV = view.findViewById(R.id.tag_add_TV)
        }
    }

}
