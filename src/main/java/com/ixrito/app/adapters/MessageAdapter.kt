/*
 * Renders a flat list of FixedMessage items with two data-bound layouts chosen by item type. Taps
 * on group rows go to the click listener with the group id, name and admin flag. setData swaps the
 * list by reference and redraws every row.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.FixedMessage
import com.ixrito.app.listener.MessageClickListener
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMessageContentBinding
import com.ixrito.databinding.ListMessageTitleBinding

/**
 * Message overview: FixedMessage.TITLE rows are section dividers, FixedMessage.CONTENT rows are
 * groups with their unread count, shown in the admin or the member badge.
 */
class MessageAdapter : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    private var dataSet: ArrayList<FixedMessage> = arrayListOf()
    private var messageClickListener: MessageClickListener? = null

    fun setMessageClickListener(listener: MessageClickListener) {
        messageClickListener = listener
    }

    fun setData(data: ArrayList<FixedMessage>) {
        dataSet = data
        // No diffing is done: every visible row rebinds after each setData.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // The message type doubles as the view type; any value other than TITLE gets the content
        // layout.
        return dataSet[position].type
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == FixedMessage.TITLE) R.layout.list_message_title
        else R.layout.list_message_content
        val view: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutId,
            viewGroup,
            false
        )
        return ViewHolder(view.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Rows are told apart by binding class rather than view type; a view with no binding is
        // left as it is.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView) ?: return
        val data = dataSet[position]
        if (binding is ListMessageTitleBinding) {
            // A null titleData shows empty text.
            binding.groupDividerText.text = data.titleData?.title
        } else if (binding is ListMessageContentBinding) {
            updateContent(data, binding)
        }
    }

    private fun updateContent(fixedMessage: FixedMessage, binding: ListMessageContentBinding) {
        val data = fixedMessage.contentData ?: return
        ImageManage.get(binding.msgListAvatar.context)
            .load(Utils.getOSSUrl(data.avatarUrl))
            .placeholder(R.drawable.ic_default_group)
            .error(R.drawable.ic_default_group)
            .into(binding.msgListAvatar)
        binding.msgListName.text = data.groupname

        // Only rows with unread messages show a badge: the admin one for groups the user manages,
        // the member one otherwise.
        val count = data.count ?: 0
        val badge = if (fixedMessage.isAdmin) binding.msgListCount else binding.msgListCountMember
        val other = if (fixedMessage.isAdmin) binding.msgListCountMember else binding.msgListCount
        // Both badges are set on every bind because a recycled view may move between admin and
        // member groups.
        other.visibility = View.GONE
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge.text = count.toString()

        binding.msgListContainer.setOnClickListener {
            // The listener is read at tap time, so one set after binding still receives clicks.
            messageClickListener?.messageItemClick(data._id, data.groupname, fixedMessage.isAdmin)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
