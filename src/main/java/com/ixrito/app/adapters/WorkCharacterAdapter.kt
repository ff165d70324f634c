/*
 * RecyclerView adapter that lists Role names with a selected toggle and keeps the chosen roles in
 * a list shared with the caller. Each tap reports that whole list to `listener`. setData swaps in
 * both lists and, if asked, sorts them with Utils.sortRole. It then builds a map from each initial
 * letter to the position where that letter's run starts, passes the map to `capIndex`, and
 * refreshes everything.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.tools.getPinYinFirstCap
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListWorkCharacterItemBinding

class WorkCharacterAdapter(
    private val capIndex: (hashMap: Map<String, Int>) -> Unit,
    private val listener: (selectRole: ArrayList<Role>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet = ArrayList<Role>()
    private var selectRole: ArrayList<Role> = ArrayList()

    fun setData(
        data: ArrayList<Role>,
        select: ArrayList<Role>,
        sort: Boolean = false
    ) {
        // Both lists are kept by reference, so taps add to or remove from the caller's own select
        // list.
        dataSet = data
        selectRole = select

        if (sort) Utils.sortRole(dataSet)

        // The index is built after sorting because the positions in it depend on the final order.
        computeCapIndex()
        notifyDataSetChanged()
    }

    fun getData() = dataSet

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the ListWorkCharacterItem
        val binding: ListWorkCharacterItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_work_character_item,
                parent,
                false)

        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int = dataSet.size

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataSet.size > position) {

            val data = dataSet[position]
            val binding: ListWorkCharacterItemBinding? =
                DataBindingUtil.getBinding(holder.itemView)

            binding?.let {
                binding.title.text = data.name

                // The selected state is decided by Role equality against selectRole, not by
                // position.
                binding.cb.isSelected = selectRole.contains(data)

                // A tap flips the toggle, mirrors the change into selectRole, and passes the same
                // list instance to listener.
                binding.root.setOnClickListener {
                    binding.cb.isSelected = !binding.cb.isSelected
                    if (binding.cb.isSelected) selectRole.add(data)
                    else selectRole.remove(data)

                    listener(selectRole)
                }
            }

        }
    }

    /**
     * Each role's key is the first character of the first quanpin entry. If that is missing or
     * empty, the key is the name's first character when it is a digit, otherwise getPinYinFirstCap
     * of the name.
     */
    private fun computeCapIndex() {
        val capIndexMap = linkedMapOf<String, Int>()
        var current = ""
        dataSet
            .map { role ->
                role.quanpin?.run {
                    firstOrNull()
                }?.run {
                    this // 取出拼音首字母
                }?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    get(0).toString()
                } ?: kotlin.run {
                    if (role.name.isNotEmpty() && TextUtils.isDigitsOnly(
                            role.name[0].toString()
                        )
                    ) role.name[0].toString()
                    else getPinYinFirstCap(role.name)
                }

            }
            .forEachIndexed { index, s ->
                var mS = s
                // An entry is written only when the key changes from the previous row, and all
                // digit keys share one "#" entry. Keys [A, A, B, 1, 2, C] give A:0, B:2, #:3, C:5.
                // A letter that comes back later, as in [A, B, A], is overwritten to A:2 but keeps
                // its first place in the linked map.
                if (mS != current) {
                    if (TextUtils.isDigitsOnly(mS)) {
                        if (capIndexMap.containsKey("#").not()) {
                            mS = "#"
                            capIndexMap[mS] = index
                            current = mS
                        }
                    } else {
                        capIndexMap[mS] = index
                        current = mS
                    }
                }
            }
        // The map is handed to the constructor callback every time setData runs.
        capIndex(capIndexMap)
    }

}
