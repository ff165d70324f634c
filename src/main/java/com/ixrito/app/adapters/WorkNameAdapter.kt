/*
 * Shows a list of Interest works next to a selection list shared with the caller. setData
 * recomputes the initial-letter index before redrawing, so the caller's index matches the new
 * order. Each tap flips the row's selected state, adds the work to the selection or removes it,
 * then hands the whole selection to listener.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Interest
import com.ixrito.app.tools.getPinYinFirstCap
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListWorkNameItemBinding

/**
 * Lists works with a toggle each, reports the current selection on every tap, and passes capIndex
 * a map from index letter to first row.
 */
class WorkNameAdapter(
    private val capIndex: (hashMap: Map<String, Int>) -> Unit,
    private val listener: (selectData: ArrayList<Interest>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet = ArrayList<Interest>()
    /**
     * Membership is tested with contains and remove, so it follows Interest's equals.
     */
    private var selectData: ArrayList<Interest> = ArrayList()

    fun setData(data: ArrayList<Interest>) {
        dataSet = data
        // capIndex is called synchronously here, before the list is redrawn.
        computeCapIndex()
        notifyDataSetChanged()
    }

    /**
     * The list is kept by reference, so taps change the caller's selection list directly.
     */
    fun setSelectData(select: ArrayList<Interest>) {
        selectData = select
        notifyDataSetChanged()
    }

    fun getData() = dataSet

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListWorkNameItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_work_name_item,
                parent,
                false)

        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataSet[position]
        val binding: ListWorkNameItemBinding =
            DataBindingUtil.getBinding(holder.itemView) ?: return

        binding.title.text = data.worknameCn
        ImageManage.get(binding.img.context)
            .load(Utils.getOSSUrl(data.avatarUrl))
            .placeholder(R.drawable.img_place_holder)
            .error(R.drawable.img_place_holder)
            .into(binding.img)

        // Restored from selectData on every bind because rows are recycled.
        binding.cb.isSelected = selectData.contains(data)
        binding.root.setOnClickListener {
            binding.cb.isSelected = !binding.cb.isSelected
            if (binding.cb.isSelected) selectData.add(data)
            else selectData.remove(data)

            // The same list object is passed on every tap, so the receiver also sees later changes
            // to it.
            listener(selectData)
        }
    }

    /**
     * Records the first position of each new initial, from the pinyin spelling or else the
     * Chinese name. All digit initials share one "#" key set at the first digit row.
     */
    private fun computeCapIndex() {
        val capIndexMap = linkedMapOf<String, Int>()
        var current = ""
        dataSet
            .map { work ->
                work.quanpin?.firstOrNull()?.takeIf { it.isNotEmpty() }?.get(0)?.uppercase()
                    ?: (work.worknameCn ?: "").getPinYinFirstCap()
            }
            .forEachIndexed { index, s ->
                if (s != current) {
                    if (TextUtils.isDigitsOnly(s)) {
                        // Later digit runs leave "#" at its first index and do not update current,
                        // so consecutive digits are skipped.
                        if (capIndexMap.containsKey("#").not()) {
                            capIndexMap["#"] = index
                            current = "#"
                        }
                    } else {
                        capIndexMap[s] = index
                        current = s
                    }
                }
            }
        capIndex(capIndexMap)
    }
}
