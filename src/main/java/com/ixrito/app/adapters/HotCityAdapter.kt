/*
 * Feeds a grid of city entries from dataSet, with each cell showing the text Utils.getCityName
 * returns for its entry. Cells are inflated once and then reused through convertView. Each bound
 * view carries its position as its tag, and every tap is handed to clickListener, which can read
 * that tag to tell which entry was pressed.
 */
package com.ixrito.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.ixrito.R
import com.ixrito.app.utilities.Utils

class HotCityAdapter(
    private var mContext: Context
) : BaseAdapter() {

    var clickListener: View.OnClickListener? = null

    var inflater: LayoutInflater = LayoutInflater.from(mContext)

    var dataSet: List<String>? = null

    override fun getCount(): Int {
        // With no data set, the count is zero, so getView is never asked for any position.
        return dataSet?.size ?: 0
    }

    override fun getItem(position: Int): String? {
        return dataSet?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val retView: View

        // A recycled convertView gets this position's text and tag too.
        if (convertView == null) {
            retView = inflater.inflate(R.layout.grid_hotcity, null)
        } else {
            retView = convertView
        }
        val holder = ViewHolder()
        holder.textView = retView.findViewById(R.id.grid_tv)
        // When getItem gives null, run is skipped and the text is set to null, which leaves the
        // cell blank.
        holder.textView!!.text = getItem(position)?.run {
            Utils.getCityName(this)
        }
        retView.tag = position

        // The listener is read when the tap happens, so a clickListener assigned after binding
        // still receives clicks.
        retView.setOnClickListener {
            clickListener?.onClick(it)
        }

        return retView
    }


    class ViewHolder {
        var textView: TextView? = null
    }

}
