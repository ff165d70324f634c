/*
 * Pages MessageInGroupData through a PagingDataAdapter. Rows are matched across updates by _id and
 * redrawn when equals reports a change. Each bind fills one data-bound row and wires a tap that
 * hands the nickname, id and puppet flag to the click listener.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.MessageInGroupData
import com.ixrito.app.data.enums.EventNames
import com.ixrito.app.listener.MessageInGroupClickListener
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMessageGroupBinding

/**
 * Paging list of the members who sent messages to one group: avatar, name, puppet badge, unread
 * count, time and the latest audit's event name.
 */
class MessageGroupAdapter :
    PagingDataAdapter<MessageInGroupData, MessageGroupAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageInGroupData>() {
            override fun areItemsTheSame(oldItem: MessageInGroupData, newItem: MessageInGroupData): Boolean {
                // Same _id means same row, so an updated item is rebound in place rather than
                // removed and inserted.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: MessageInGroupData, newItem: MessageInGroupData): Boolean {
                // Any difference reported by equals rebinds the row.
                return oldItem == newItem
            }
        }
    }

    private var messageInGroupClickListener: MessageInGroupClickListener? = null

    fun setMessageInGroupClickListener(listener: MessageInGroupClickListener) {
        messageInGroupClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListMessageGroupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_message_group,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListMessageGroupBinding>(holder.itemView) ?: return
        // getItem gives null for placeholders not yet loaded; those rows are left unbound.
        val data = getItem(position) ?: return

        ImageManage.get(binding.msgGroupAvatar.context)
            .load(Utils.getOSSUrl(data.avatarUrl))
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(binding.msgGroupAvatar)
        binding.msgGroupName.text = data.nickname

        // isPuppet is nullable, and only an explicit true shows the badge; null counts as not a
        // puppet.
        if (data.isPuppet == true) {
            binding.msgGroupRole.visibility = View.VISIBLE
            binding.msgGroupRole.text = "人偶"
            binding.msgGroupRole.setTextColor(R.color.ks_green.toColorValue())
            binding.msgGroupRole.setBackgroundResource(R.drawable.shape_green10_4rad)
        } else {
            // Hidden explicitly so a recycled puppet row does not keep its badge.
            binding.msgGroupRole.visibility = View.GONE
        }

        // A null unread count is treated as zero, which hides the badge.
        val count = data.unreadNum ?: 0
        binding.msgGroupCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.msgGroupCount.text = count.toString()

        // modifiedAt is converted from UTC and shown to the minute.
        binding.msgGroupDate.text = Utils.getCSTDateTimeFromUTC(data.modifiedAt, "yyyy-MM-dd HH:mm")
        // The latest audit is shown by its event label, e.g. "joinGroup" as "加入谷团申请".
        val eventName = data.audits?.eventname
        // A missing audit, a missing event name or a key unknown to EventNames all give empty
        // text.
        binding.msgGroupContent.text =
            if (eventName == null) "" else EventNames.getEventNameByKey(eventName)?.value ?: ""

        binding.msgGroupContainer.setOnClickListener {
            messageInGroupClickListener?.messageInGroupItemClick(
                data.nickname, data._id, data.isPuppet == true
            )
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
