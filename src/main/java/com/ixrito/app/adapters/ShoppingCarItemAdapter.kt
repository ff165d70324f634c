/*
 * Shows a row of selectable chips for shopping car options and reports each tap through
 * ShoppingCarListener. The host pushes the data, the disabled entries, per-row toast texts, the
 * selected index and the isTaozou flag through setters. Each setter keeps the caller's list by
 * reference and rebinds every row. onBindViewHolder styles each chip from that shared state. Its
 * click handler flips the selection, rebinds all rows and then calls the listener.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.ItemShoppingCarItemBinding

class ShoppingCarItemAdapter(private val shoppingCarListener: ShoppingCarListener) :
    RecyclerView.Adapter<ShoppingCarItemAdapter.ViewHolder>() {
    private var dataSet: ArrayList<ShoppingCarAdapterData> = ArrayList()
    /**
     * Toast texts indexed by adapter position; an empty string means that row shows no toast.
     */
    private var msg: ArrayList<String> = ArrayList()
    /**
     * Holds data.position values, not adapter indices, of entries that cannot be picked.
     */
    private var disablePos: ArrayList<Int> = ArrayList()
    /**
     * Adapter index of the highlighted chip, or -1 after a deselect; it starts at 0, so the first
     * chip shows as selected until told otherwise.
     */
    private var selectPos = 0
    /**
     * When true, every chip is disabled, whatever disablePos holds.
     */
    private var isTaozou: Boolean = false

    fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
        notifyDataSetChanged()
    }

    fun setTaozou(isTaozou: Boolean) {
        this.isTaozou = isTaozou
        notifyDataSetChanged()
    }

    fun getDataSize(): Int = dataSet.size

    fun setData(data: ArrayList<ShoppingCarAdapterData>) {
        dataSet = data
        notifyDataSetChanged()
    }

    fun setToastMsg(msg: ArrayList<String>) {
        this.msg = msg
        notifyDataSetChanged()
    }

    fun setDisablePos(disablePos: ArrayList<Int>) {
        this.disablePos = disablePos
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_shopping_car_item,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition

        // A view inflated without data binding yields null here, and the row is left unstyled.
        val binding = DataBindingUtil.getBinding<ItemShoppingCarItemBinding>(holder.itemView)
            ?: return

        val data = dataSet[pos]
        val tagView = binding.tag
        tagView.text = data.name
        tagView.isSelected = pos == selectPos
        // A chip is enabled only if its data.position is not in disablePos and isTaozou is off.
        val isEnabled = disablePos.contains(data.position).not() && isTaozou.not()
        if (isEnabled.not()) {
            if (isTaozou) {
                tagView.setBackgroundResource(R.drawable.shape_orange10_4rad)
                tagView.setTextColor(toColorValue(R.color.ks_orange))
            }
            // This check runs after the orange one, so a chip in disablePos or with data.isTaozou
            // ends up grey even while isTaozou is on. data.isTaozou only matters once the chip is
            // already disabled.
            if (disablePos.contains(data.position)||data.isTaozou) {
                tagView.setBackgroundResource(R.drawable.shape_bg50_4rad)
                tagView.setTextColor(toColorValue(R.color.ks_light_grey))
            }
        } else {
            tagView.setBackgroundResource(R.drawable.selector_shopping_car_item_bg)
            tagView.setTextColor(toColorValue(if (tagView.isSelected) R.color.ks_white else R.color.ks_black))
        }
        // Example: with disablePos [3] and a chip whose data.position is 3 at row 1, a non-empty
        // msg[1] is shown as a toast. An empty or missing msg[1] makes the tap do nothing, through
        // the isEnabled check.
        tagView.setOnClickListener {
            // 不可选的项如果有提示信息，则只弹出提示
            if (msg.isNullOrEmpty().not() && msg.size > pos && msg[pos].isNotEmpty() && disablePos.contains(
                    data.position
                )
            ) {
                showToast(msg[pos])
                return@setOnClickListener
            }
            if (isEnabled.not()) return@setOnClickListener

            it.isSelected = !it.isSelected
            // Deselecting sets selectPos to -1, so no row is highlighted after the rebind.
            selectPos = if (it.isSelected) pos else -1
            // On a deselect the listener gets -1 for all three positions, but the name and id are
            // still those of the tapped chip.
            val dataPos = if (it.isSelected) data.position else -1
            val taozouPos = if (it.isSelected) data.taozouPosition else -1
            // Read at tap time, so it reflects the row's current place in the adapter.
            val allPos = if (it.isSelected) holder.absoluteAdapterPosition else -1

            // A full rebind clears the highlight from the previously selected chip before the
            // listener runs.
            notifyDataSetChanged()

            shoppingCarListener.onShopCarItemClick(dataPos, taozouPos, allPos, data.name, data.id)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
