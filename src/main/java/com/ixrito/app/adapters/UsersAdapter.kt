/*
 * ArrayAdapter that shows each MembersInfo as a nickname and an AvatarCNView fed with the avatar
 * URL, nickname and rgb. A recycled row reuses the ViewHolder stored in its tag, so the view
 * lookups run only when a row is first inflated.
 */
package com.ixrito.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixrito.R
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.tools.AvatarCNView

class UsersAdapter(
    context: Context,
    resource: Int,
    objects: List<MembersInfo>,
) : ArrayAdapter<MembersInfo>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getItem can give null; the name is then blank and nulls go to the avatar.
        val data: MembersInfo? = getItem(position)
        val viewHolder: ViewHolder
        val result: View

        if (convertView == null) {
            viewHolder = ViewHolder()
            result = LayoutInflater.from(context).inflate(R.layout.list_users_item, parent, false)
            viewHolder.avatar = result.findViewById(R.id.item_user_avatar)
            viewHolder.name = result.findViewById(R.id.item_user_name)
            result.tag = viewHolder
        } else {
            result = convertView
            // The cast assumes convertView was inflated by this adapter, which sets the tag in the
            // branch above.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.name.text = data?.nickname ?: ""
        viewHolder.avatar.setData(data?.avatarUrl, data?.nickname, data?.rgb)

        return result
    }

    private class ViewHolder {
        lateinit var name: TextView
        lateinit var avatar: AvatarCNView
    }
}
