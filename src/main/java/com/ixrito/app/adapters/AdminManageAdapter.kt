/*
 * Lists members in one of two modes, chosen by the type passed to setData. Type 1 is a single
 * pick: each row's check image marks the member whose row was last tapped, and the tap is passed
 * to listener. Type 2 is a manage list: the check image shows only while setManage(true) is on,
 * and only for members that Utils.isLeader rejects and that are not addAdmin. setData also sends
 * capIndex a map from role label to index for that type, and an addAdmin member is drawn as an add
 * button instead of an avatar.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListAdminManageItemBinding

class AdminManageAdapter(
    private val capIndex: (Map<String, Int>) -> Unit,
    private val listener: (MembersInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mode from setData; a value other than 1 or 2 leaves the check image as inflated, with no
     * handler.
     */
    private var mType = 0
    private var isManage = false
    private var dataSet = ArrayList<MembersInfo>()
    /**
     * Position of the row picked in type 1, -1 until a tap; setData does not reset it.
     */
    private var selectPos = -1

    /**
     * Returns the live list, so changes made through it show after the next notify.
     */
    fun getData(): ArrayList<MembersInfo> {
        return dataSet
    }

    fun setManage(isManage: Boolean) {
        this.isManage = isManage
        notifyDataSetChanged()
    }

    fun setData(type: Int, data: ArrayList<MembersInfo>) {
        mType = type
        dataSet = data
        when (type) {
            1 -> {
                // Type 1 reports one label at index 0 and type 2 two labels at indices 0 and 1;
                // any other type doesn't call capIndex.
                capIndex(mutableMapOf(Pair("管理员", 0)))
            }
            2 -> {
                capIndex(mutableMapOf(Pair("团长", 0), Pair("管理员", 1)))
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_admin_manage_item,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The position is read again from the holder and shadows the parameter; the click handlers
        // below capture this value.
        val pos = holder.absoluteAdapterPosition
        val binding =
            DataBindingUtil.getBinding<ListAdminManageItemBinding>(holder.itemView) ?: return

        val member = dataSet[pos]

        binding.itemMemberName.text = if (member.addAdmin) "添加管理员" else member.nickname
        when (mType) {
            1 -> {
                binding.cb.isVisible = true
                binding.cb.setOnClickListener {
                    // Storing the tapped position and then rebinding every row moves the selected
                    // image from the old row to this one before listener runs.
                    selectPos = pos
                    notifyDataSetChanged()
                    listener(member)
                }
                if (selectPos == pos) {    // 当前被选中的用户
                    binding.cb.setImageResource(R.drawable.ic_cb_select_address)
                } else {
                    binding.cb.setImageResource(R.drawable.ic_cb_unselect_address)
                }
            }
            2 -> {
                // Example: in manage mode a member whose role Utils.isLeader rejects shows the
                // half-selected image, while one it accepts shows none.
                binding.cb.isVisible = isManage && !Utils.isLeader(member.role) && !member.addAdmin
                binding.cb.setImageResource(R.drawable.ic_manage_select_half)
                binding.cb.setOnClickListener {
                    listener(member)
                }
            }
        }
        if (member.addAdmin) {
            // The add row is greyed out in manage mode and its tap is ignored then, so listener
            // gets it only outside manage mode.
            if (isManage) binding.itemMemberName.setTextColor(R.color.ks_medium_grey.toColorValue())
            else binding.itemMemberName.setTextColor(R.color.ks_black.toColorValue())
            binding.itemMemberAvatar.setImageResource(R.drawable.ic_admin_manage_add)
            binding.root.setOnClickListener {
                if (isManage) return@setOnClickListener
                listener(member)
            }
        } else {
            // The avatar URL is the stored OSS base, a slash, then member.avatarUrl; the default
            // user image shows while loading and on failure.
            ImageManage.get(binding.itemMemberAvatar.context)
                .load(SharedPreferencesUtil.getOSSBaseUrl() + "/" + member.avatarUrl)
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(binding.itemMemberAvatar)
            // Holders are recycled, so a row that once held the add button would keep firing its
            // tap handler without this.
            binding.root.setOnClickListener(null)
        }
        when {
            // Branches are checked in order, so a puppet gets the puppet badge even if its role is
            // leader or admin; a null isPuppet counts as not a puppet.
            member.isPuppet == true -> {
                binding.itemMemberRole.isVisible = true
                binding.itemMemberRole.text = "人偶"
                binding.itemMemberRole.setTextColor(R.color.ks_green.toColorValue())
                binding.itemMemberRole.setBackgroundResource(R.drawable.shape_green10_4rad)
            }
            member.role == "leader" -> {
                binding.itemMemberRole.isVisible = true
                binding.itemMemberRole.text = "团长"
                binding.itemMemberRole.setTextColor(R.color.ks_orange.toColorValue())
                binding.itemMemberRole.setBackgroundResource(R.drawable.shape_orange10_4rad)
            }
            member.role == "admin" -> {
                binding.itemMemberRole.isVisible = true
                binding.itemMemberRole.text = "管理"
                binding.itemMemberRole.setTextColor(R.color.ks_red.toColorValue())
                binding.itemMemberRole.setBackgroundResource(R.drawable.shape_red10_4rad)
            }
            else -> {
                // Hidden explicitly so a recycled row doesn't keep a badge from an earlier member.
                binding.itemMemberRole.isVisible = false
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
