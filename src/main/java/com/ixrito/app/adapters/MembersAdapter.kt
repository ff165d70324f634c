/*
 * Shows group members as rows with an avatar, a name and a role tag, plus an add entry, and
 * reports where each initial-letter section starts. setData sorts the incoming list, recomputes
 * the section map and passes it to capIndex, then redraws. Rows are filled in onBindViewHolder,
 * while the row tap is wired in onViewAttachedToWindow and passes that row's MembersInfo to
 * listener.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMembersItemBinding
import java.util.Locale

class MembersAdapter(
    private val capIndex: (Map<String, Int>) -> Unit,
    private val listener: (MembersInfo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: ArrayList<MembersInfo> = arrayListOf()

    fun getData(): ArrayList<MembersInfo> {
        return dataSet
    }

    fun setData(data: ArrayList<MembersInfo>) {
        dataSet.clear()
        dataSet = Utils.sortListItemAllMembersName(data)
        // This runs after the new list is assigned, so section positions match it; with an empty
        // list capIndex is not called at all.
        computeCapIndex()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_members_item, parent, false
            )
        return ViewHolder(binding.root)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder without an adapter position reports -1, and indexing dataSet with it would
        // throw.
        if (holder.absoluteAdapterPosition < 0) return
        val binding: ListMembersItemBinding =
            DataBindingUtil.getBinding(holder.itemView)
                ?: return

        // The member is read at attach time, so the click reports whatever item held this position
        // then.
        val memberInfo = dataSet[holder.absoluteAdapterPosition]

        binding.root.setOnClickListener {
            listener(memberInfo)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListMembersItemBinding =
            DataBindingUtil.getBinding(holder.itemView)
                ?: return

        val memberInfo = dataSet[position]
        binding.itemMemberName.text = if (memberInfo.addAdmin) "添加人偶" else memberInfo.nickname

        // The add entry gets a fixed icon; other members load their avatar from the stored base
        // URL joined with avatarUrl, falling back to the default user icon.
        if (memberInfo.addAdmin) {
            binding.itemMemberName.setTextColor(R.color.ks_medium_grey.toColorValue())
            binding.itemMemberAvatar.setImageResource(R.drawable.ic_admin_manage_add)
        } else {
            binding.itemMemberName.setTextColor(R.color.ks_black.toColorValue())
            ImageManage.get(binding.itemMemberAvatar.context)
                .load(SharedPreferencesUtil.getOSSBaseUrl() + "/" + memberInfo.avatarUrl)
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(binding.itemMemberAvatar)
        }

        // Puppet status takes priority over role; among non-puppets only the leader and admin
        // roles show a tag.
        if (memberInfo.isPuppet) {
            binding.itemMemberRole.visibility = View.VISIBLE
            binding.itemMemberRole.text = "人偶"
            binding.itemMemberRole.setTextColor(R.color.ks_green.toColorValue())
            binding.itemMemberRole.setBackgroundResource(R.drawable.shape_green10_4rad)
        } else {
            binding.itemMemberRole.visibility = View.VISIBLE
            when (memberInfo.role) {
                "leader" -> {
                    binding.itemMemberRole.text = "团长"
                    binding.itemMemberRole.setTextColor(R.color.ks_orange.toColorValue())
                    binding.itemMemberRole.setBackgroundResource(R.drawable.shape_orange10_4rad)
                }
                "admin" -> {
                    binding.itemMemberRole.text = "管理"
                    binding.itemMemberRole.setTextColor(R.color.ks_red.toColorValue())
                    binding.itemMemberRole.setBackgroundResource(R.drawable.shape_red10_4rad)
                }
                else -> {
                    binding.itemMemberRole.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // 记录各首字母分组在列表中的位置，团长和管理员排在最前
    private fun computeCapIndex() {
        if (dataSet.size < 1) return

        val capIndexMap = mutableMapOf<String, Int>()
        var currentChar = ""
        capIndexMap["团长、管理员"] = 0

        // Only non-admins get letter sections; mapNotNull drops members whose quanpin or its first
        // entry is null or empty, so index counts only the members that remain.
        dataSet.filter { false == Utils.isAdmin(it.role) }
            .mapNotNull { it.quanpin?.firstOrNull()?.firstOrNull() }
            .forEachIndexed { index, char ->
                val s = char.toString()
                // currentChar keeps the key before uppercasing, so a and A both reach getOrPut,
                // which keeps the first position stored.
                if (s != currentChar) {
                    val now = if (s.isNotEmpty() && !s.first().isLetter()) "#" else s
                    // Positions are offset by the admin count. For example, 2 admins and initials
                    // a, a, b give A at 0+2 = 2 and B at 2+2 = 4, and a digit initial maps to #.
                    capIndexMap.getOrPut(now.uppercase(Locale.ROOT)) { index + dataSet.count { Utils.isAdmin(it.role) } }
                    currentChar = now
                }
            }
        capIndex(capIndexMap)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
