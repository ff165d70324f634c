/*
 * Renders the players of one role row, showing each entry either as a player with avatar, nickname
 * and num, or, when userId is null or empty, as a badge with the remaining count. setData stores
 * the row's cid, role name and remaining count beside the list. Every tap reports those three
 * values with the tapped entry to the listener. Avatar addresses are the OSS base URL joined with
 * the player's avatarUrl.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListShiliangMothersItemBinding

class ShiliangMothersItemAdapter(
    private val listener: (String, String, Int, Player) -> Unit
) : RecyclerView.Adapter<ShiliangMothersItemAdapter.ViewHolder>() {

    private var cid = ""
    private var roleName = ""
    /**
     * Remaining count for the whole row, the same for every item.
     */
    private var overNum = 0
    private var dataSet = listOf<Player>()

    fun setData(cId: String, name: String, num: Int, newData: List<Player>) {
        cid = cId
        roleName = name
        overNum = num
        dataSet = newData
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate<ListShiliangMothersItemBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_shiliang_mothers_item,
            viewGroup, false
        ).root
    )

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding: ListShiliangMothersItemBinding = DataBindingUtil.getBinding(viewHolder.itemView) ?: return
        val item = dataSet[position]
        // An empty userId marks the placeholder the parent appends.
        if (item.userId.isNullOrEmpty()) {
            // Visibility and background are set in both branches because a recycled view may have
            // shown the other kind.
            binding.avatar.visibility = View.GONE
            binding.num.visibility = View.GONE
            binding.overNum.visibility = View.VISIBLE
            binding.name.visibility = View.GONE
            binding.avatarBg.setBackgroundResource(R.drawable.shape_orange50_round_2stroke)
            // For the placeholder, num holds the remaining count.
            binding.overNum.text = item.num.toString()
        } else {
            binding.avatar.visibility = View.VISIBLE
            binding.num.visibility = View.VISIBLE
            binding.overNum.visibility = View.GONE
            binding.name.visibility = View.VISIBLE
            binding.avatarBg.setBackgroundResource(R.drawable.shape_red_round_2stroke)
            binding.name.text = item.nickname ?: ""
            binding.num.text = item.num.toString()
            // The default user drawable covers both loading and failure.
            ImageManage.get(binding.avatar.context)
                .load("${SharedPreferencesUtil.getOSSBaseUrl()}/${item.avatarUrl}")
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(binding.avatar)
        }
        // Passes the row's overNum, not item.num, along with the tapped entry.
        binding.root.setOnClickListener { listener.invoke(cid, roleName, overNum, item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
