/*
 * Builds one text row per Role from an ArrayAdapter, showing the role's name. Rows are reused
 * through convertView, and the TextView lookup is cached in the row's tag.
 */
package com.ixrito.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixrito.R
import com.ixrito.app.data.Role

class RoleDiffUsersAdapter(context: Context, resource: Int, objects: List<Role>) :
    ArrayAdapter<Role>(context, resource, objects) {
    private class ViewHolder {
        lateinit var name: TextView
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val data: Role? = getItem(position)
        val viewHolder: ViewHolder
        val result: View
        // A new row is inflated and tagged with a fresh ViewHolder. A recycled row must carry that
        // same tag type, or the cast fails.
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = LayoutInflater.from(context).inflate(R.layout.list_role_diff_users_item, parent, false)
            viewHolder.name = convertView.findViewById(R.id.item_user_name) as TextView
            result = convertView
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            result = convertView
        }
        // A null item or a null name writes an empty string, so a recycled row never keeps the
        // previous role's text.
        viewHolder.name.text = data?.name ?: ""
        return result
    }
}
