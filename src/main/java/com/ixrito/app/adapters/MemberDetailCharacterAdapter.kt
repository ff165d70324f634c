/*
 * Lists a member's roles as rows with a name, a rank badge, eight colour strips and a delete
 * panel. setData stores the group type and builds the rows from rank models through
 * Utils.createRoleList, then redraws. onBindViewHolder reads that group type to choose between
 * showing the rank as text or as a badge image. deletePreparedIndex marks the single row whose
 * delete panel is visible, and name taps go to itemClickListener with the row index.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.MemberDetailRank
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.RankName
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils

class MemberDetailCharacterAdapter : RecyclerView.Adapter<MemberDetailCharacterAdapter.ViewHolder>() {
    var itemClickListener: ListClickListener? = null
    var dataSet: ArrayList<Role> = arrayListOf()
    private var groupType: String = CommonConstants.GROUP_TYPES[0]
    /**
     * -1 matches no row, so no delete panel is shown; after changing it the caller has to notify
     * the adapter for the affected rows to redraw.
     */
    var deletePreparedIndex: Int = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_member_character, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.nameTV.visibility = View.VISIBLE
        // Visibility is set in both branches because row views are recycled, and a row that once
        // showed the delete panel would otherwise keep it.
        if (i == deletePreparedIndex) {
            viewHolder.deleteLayout.visibility = View.VISIBLE
        } else {
            viewHolder.deleteLayout.visibility = View.GONE
        }
        val character: Role = dataSet[i]
        // For the second group type the rank is shown as text over a fixed background, with a null
        // rank shown as empty; otherwise the rank key picks one of four badge images.
        if (groupType == CommonConstants.GROUP_TYPES[1]) {
            viewHolder.typeView.setImageResource(R.drawable.bg_shiliang)
            viewHolder.numTv.visibility = View.VISIBLE
            viewHolder.numTv.text = character.rank ?: ""
        } else {
            viewHolder.numTv.visibility = View.GONE
            if (character.rank.equals(RankName.AOMA.key)) {
                viewHolder.typeView.setImageResource(R.drawable.bg_ao)
            } else if (character.rank.equals(RankName.QINMA.key)) {
                viewHolder.typeView.setImageResource(R.drawable.bg_qin)
            } else if (character.rank.equals(RankName.FENSHI.key)) {
                viewHolder.typeView.setImageResource(R.drawable.bg_fen)
            } else if (character.rank.equals(RankName.JIANLOU.key)) {
                viewHolder.typeView.setImageResource(R.drawable.bg_jian)
            }
        }
        viewHolder.nameTV.text = character.name
        LayoutUtils.setRoleBgColor(viewHolder.bgViews, character.colors)

        // The index is captured at bind time, so it is the position this row had when it was last
        // bound.
        viewHolder.nameTV.setOnClickListener { view: View ->
            itemClickListener?.onItemClick(view, i)
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setData(workname: String?, groupType: String, roleModelList: ArrayList<MemberDetailRank>) {
        this.groupType = groupType
        dataSet = Utils.createRoleList(
            workname,
            roleModelList,
            SharedPreferencesUtil.getGroupId()
        )
        notifyDataSetChanged()
    }

    /**
     * Positions at or past the end return null.
     */
    fun getItem(position: Int): Role? {
        return if (position < itemCount) dataSet[position]
        else null
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTV: TextView = view.findViewById(R.id.member_char_name)
        val bgViews: ArrayList<View> = arrayListOf(
            view.findViewById(R.id.member_char_bg1),
            view.findViewById(R.id.member_char_bg2),
            view.findViewById(R.id.member_char_bg3),
            view.findViewById(R.id.member_char_bg4),
            view.findViewById(R.id.member_char_bg5),
            view.findViewById(R.id.member_char_bg6),
            view.findViewById(R.id.member_char_bg7),
            view.findViewById(R.id.member_char_bg8)
        )
        val deleteLayout: View = view.findViewById(R.id.member_char_delete_layout)
        val typeView: ImageView = view.findViewById(R.id.member_char_type)
        val numTv: TextView = view.findViewById(R.id.shiliang_num)
    }

    // 获取人偶列表，去掉末尾一项
    fun getRoleList(): ArrayList<Role> {
        // With rows a, b, c this returns a new list holding a and b; at least one row is needed,
        // since an empty list gives an end index of -1.
        return ArrayList(dataSet.subList(0, itemCount-1))
    }

}
