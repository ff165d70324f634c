/*
 * Lists Interest entries by name and avatar, and a tap toggles an entry in or out of a selection
 * kept inside the adapter. After each toggle, the whole selection list goes to the constructor
 * callback and every row is redrawn so its tick mark matches. The selection survives `setData`,
 * and entries are matched through `contains`, so they depend on Interest equality.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Interest
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListInterestItemBinding

class InterestAdapter(
    private val listener: (ArrayList<Interest>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var dataSet: ArrayList<Interest> = arrayListOf()
    /**
     * The same list instance is handed to the listener on every toggle, so it reflects later
     * toggles too.
     */
    private var select: ArrayList<Interest> = arrayListOf()

    /**
     * Announces removal of the old rows, then insertion of the new ones; dataSet keeps the caller's
     * list, and the selection is not cleared.
     */
    fun setData(data: ArrayList<Interest>) {
        val size = this.dataSet.size
        this.dataSet.clear()
        notifyItemRangeRemoved(0, size)
        this.dataSet = data
        notifyItemRangeInserted(0, data.size)
    }

    fun getData() = dataSet

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ListInterestItemBinding>(
            inflater,
            R.layout.list_interest_item,
            viewGroup,
            false
        )

        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListInterestItemBinding>(viewHolder.itemView)
            ?: return

        val data = dataSet[position]

        binding.name.text = data.worknameCn

        data.avatarUrl?.let {
            // The stored avatar is a path joined to the base URL with "/"; a null path skips
            // loading altogether.
            val url = SharedPreferencesUtil.getOSSBaseUrl() + "/" + it
            ImageManage.get(binding.avatar.context)
                .load(url)
                .error(R.drawable.img_place_holder)
                .placeholder(R.drawable.img_place_holder)
                .into(binding.avatar)
        }

        // The tick mark shows only for entries currently in the selection.
        binding.groupSelect.isVisible = select.contains(data)
        binding.root.setOnClickListener {
            // Tapping flips membership, then notifies the listener and redraws all rows, because a
            // toggle can change visibility anywhere in the list.
            if (select.contains(data)) {
                select.remove(data)
            } else {
                select.add(data)
            }
            listener.invoke(select)
            notifyDataSetChanged()
        }
    }
}
