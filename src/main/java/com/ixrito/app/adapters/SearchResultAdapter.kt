/*
 * Shows paged search results, one group per row, through Paging's PagingDataAdapter.
 * onCreateViewHolder inflates each row with data binding, and onBindViewHolder reads that binding
 * back from the item view, so both must use the ListGroupItemBinding layout. Each optional text
 * field is hidden when empty and shown otherwise, and the member count is shortened before
 * display. Taps go to clickListener with the row's current position, and DIFF_CALLBACK decides
 * which rows need rebinding when a new list is submitted.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.SearchResultGroup
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGroupItemBinding

class SearchResultAdapter : PagingDataAdapter<SearchResultGroup, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * May stay null, in which case taps do nothing.
     */
    var clickListener: ListClickListener? = null

    companion object {
        /**
         * Rows match by id, and matching rows are then compared with SearchResultGroup's equals to
         * decide whether to rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultGroup>() {
            override fun areItemsTheSame(
                oldConcert: SearchResultGroup,
                newConcert: SearchResultGroup
            ) = oldConcert.id == newConcert.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldConcert: SearchResultGroup,
                newConcert: SearchResultGroup
            ) = oldConcert == newConcert
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ListGroupItemBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.list_group_item, parent, false
            )
                .root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null for positions past itemCount or for items not loaded yet, in which case the row is
        // left unchanged.
        val d = getItemData(position) ?: return
        // Gets back the binding created in onCreateViewHolder, and returns without binding if
        // there is none.
        val binding: ListGroupItemBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        // The default user icon is given as both the placeholder and the error image.
        ImageManage.get(binding.avatar.context)
            .load(d.avatarUrl)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user).into(binding.avatar)
        binding.title.text = d.groupname ?: ""

        // Each optional label is set to GONE, so it takes no space when null or empty, and
        // visibility is set in both branches because recycled views keep the previous row's state.
        if (d.worknameCn.isNullOrEmpty()) {
            binding.key.visibility = View.GONE
        } else {
            binding.key.visibility = View.VISIBLE
            binding.key.text = d.worknameCn
        }

        if (d.appetite.isNullOrEmpty()) {
            binding.shiliang.visibility = View.GONE
        } else {
            binding.shiliang.visibility = View.VISIBLE
            binding.shiliang.text = d.appetite
        }

        if (d.groupType.isNullOrEmpty()) {
            binding.type.visibility = View.GONE
        } else {
            binding.type.visibility = View.VISIBLE
            binding.type.text = d.groupType
        }
        if (d.city.isNullOrEmpty()) {
            binding.address.visibility = View.GONE
        } else {
            binding.address.visibility = View.VISIBLE
            binding.address.text = d.city
        }

        // A null count stays null and 0 becomes empty, and both hide the label. 999 shows "999人",
        // while 2500 gives 2500 / 1000 = 2 by integer division and shows "2k人+".
        val num = d.memberNums?.let {
            if (it == 0) {
                ""
            } else {
                if (it < 1000) {
                    "${it}人"
                } else {
                    "${it / 1000}k人+"
                }
            }
        }
        if (num.isNullOrEmpty()) {
            binding.num.visibility = View.GONE
        } else {
            binding.num.visibility = View.VISIBLE
            binding.num.text = num
        }


        // bindingAdapterPosition is read at tap time, so the index follows the row if items shift
        // after binding.
        binding.root.setOnClickListener {
            clickListener?.onItemClick(it, holder.bindingAdapterPosition)
        }
    }

    /**
     * Returns null for positions at or beyond itemCount instead of calling getItem with them.
     */
    fun getItemData(position: Int): SearchResultGroup? {
        return if (itemCount > position) {
            getItem(position)
        } else {
            null
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
