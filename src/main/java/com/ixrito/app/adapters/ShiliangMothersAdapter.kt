/*
 * Shows a list of roles; each row nests a list of players taken from the role's shiliangRanks
 * whose numeric key is at most dataLimit, plus a trailing placeholder for the remaining count.
 * setData stores the roles, builds capIndexMap from each role's initial, hands it to
 * preparedListener and refreshes. onBindViewHolder sets only the colour and name. The nested list
 * is filled in onViewAttachedToWindow through a per-position cached ShiliangMothersItemAdapter. In
 * manage mode each row shows a checkbox whose state lives in selectUser.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Player
import com.ixrito.app.data.Role
import com.ixrito.databinding.ListShiliangMothersBinding

/**
 * listener is handed unchanged to every nested adapter, which fires it on item taps.
 */
class ShiliangMothersAdapter(
    private val listener: (String, String, Int, Player) -> Unit
) : RecyclerView.Adapter<ShiliangMothersAdapter.ViewHolder>() {

    private var dataSet = listOf<Role>()
    /**
     * Keys above this are dropped, and the remaining count is this value minus the sum of kept
     * keys.
     */
    private var dataLimit: Int = 0
    /**
     * Uppercase initial, or "#", mapped to the first list index where it starts; filled by
     * setData.
     */
    val capIndexMap = mutableMapOf<String, Int>()
    /**
     * Indexed by adapter position, so a row that reattaches reuses its nested adapter.
     */
    private val adapters = mutableListOf<ShiliangMothersItemAdapter>()
    var isManageMode = false
    var selectUser = arrayListOf<Role>()
    var preparedListener: DataPreparedListener? = null
    /**
     * Lookup by userId used to refresh role and avatarUrl on each shown player.
     */
    var users: Map<String, Player>? = null

    fun setData(newData: List<Role>, newLimit: Int) {
        dataSet = newData
        dataLimit = newLimit
        computeCapIndex(newData as ArrayList<Role>)
        // The listener hears nothing when no role yields an initial.
        if (capIndexMap.isNotEmpty()) preparedListener?.onPrepared(capIndexMap)
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<Role> {
        return dataSet as ArrayList<Role>
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding: ListShiliangMothersBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        val pos = holder.absoluteAdapterPosition
        val detailAdapter = if (adapters.size > pos) {
            adapters[pos]
        } else {
            // Fills every missing index up to pos, so the cached adapter always sits at pos.
            while (adapters.size <= pos) adapters.add(ShiliangMothersItemAdapter(listener))
            adapters[pos]
        }
        val details = arrayListOf<Player>()
        val rank = dataSet[pos]
        // A role with no ranks gets only the remaining-count placeholder.
        val item = rank.shiliangRanks ?: hashMapOf()
        var sub: Int
        var totalNum = 0
        var totalRanks = 0
        item.forEach { (num, utilities) ->
            sub = try {
                num.toInt()
            } catch (e: Exception) {
                0
            }
            if (sub > dataLimit) return@forEach
            utilities.forEach { util ->
                val userId = util.userId ?: ""
                // Players missing from users keep their own role and avatarUrl.
                if (users?.containsKey(userId) == true) {
                    util.role = users?.get(userId)?.role
                    util.avatarUrl = users?.get(userId)?.avatarUrl
                }
                util.num = sub
                details.add(util)
                // totalRanks adds the key once per player, so a key of 3 with two players adds 6.
                totalNum++
                totalRanks += sub
            }
        }
        // From here totalNum is the remaining count: dataLimit 10 with players at keys 3 and 4
        // gives 3, and a sum of 10 or more gives 0.
        if ((dataLimit - totalRanks) > 0) totalNum = dataLimit - totalRanks else totalNum = 0
        // The placeholder has no userId, which the nested adapter renders as a count badge.
        if (totalNum != 0) details.add(Player(num = totalNum))
        detailAdapter.setData(rank.cid ?: "", rank.name, totalNum, details)
        binding.container.adapter = detailAdapter
        binding.check.visibility = if (isManageMode) View.VISIBLE else View.GONE
        // Selection is by membership in selectUser, set again on each attach because views are
        // recycled.
        binding.check.isChecked = selectUser.contains(rank)
        binding.check.setOnClickListener {
            if (binding.check.isChecked) selectUser.add(rank) else selectUser.remove(rank)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate<ListShiliangMothersBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_shiliang_mothers,
            viewGroup, false
        ).root
    )

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding: ListShiliangMothersBinding = DataBindingUtil.getBinding(viewHolder.itemView) ?: return
        val item = dataSet[position]
        binding.roleCard.setColor(item.colors)
        binding.roleName.text = item.name
    }

    // Maps each change of leading initial ("#" for non-letters) to its index in the list
    private fun computeCapIndex(list: ArrayList<Role>) {
        capIndexMap.clear()
        var lastStr = ""
        // The index counts only roles whose quanpin yields a first character.
        list.mapNotNull { it.quanpin?.first()?.first() }.forEachIndexed { index, char ->
            val key = char.toString().takeIf { m -> lastStr != m }?.run {
                // Consecutive non-letters are compared by their raw characters; "#" keeps the
                // index of the first one.
                takeIf { k -> k.firstOrNull()?.isLetter() == true } ?: "#"
            } ?: return@forEachIndexed
            // getOrPut keeps the first index. Initials a, a, b, 1 give A to 0, B to 2 and # to 3.
            capIndexMap.getOrPut(key.uppercase()) { index }
            lastStr = key
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
