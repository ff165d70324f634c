/*
 * Adapter for a RecyclerView that lists roles with an editable price and a ban toggle for each,
 * and ends with one footer row that opens a role picker. Prices and ban flags are kept in maps
 * keyed by role cid, and prices_2 and forbids_2 turn them into lists in dataSet order for the
 * priceListener and banListener callbacks. Each row's price field gets a text callback when it is
 * attached to the window, and that callback writes typed values back into prices. Edits to the
 * role set are refused while isChange() reports a locked goods status.
 */
package com.ixrito.app.adapters

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.AfterEditTextFixCallback
import com.ixrito.app.tools.setLeftImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.view.RoleDialog
import com.ixrito.databinding.ListRoleSetAddBinding
import com.ixrito.databinding.ListRoleSetItemBinding
import java.math.BigDecimal
import java.util.Locale

class GoodsRoleSetAdapter(
    private val charListener: (ArrayList<Role>) -> Unit,
    private val priceListener: (ArrayList<Float>, String, TextView) -> Unit,
    private val banListener: (ArrayList<Int>) -> Unit,
    private val trimTextView: TextView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: rows holding a role use ITEM, and the single trailing add row uses FOOTER.
     */
    companion object {
        const val ITEM = 1
        const val FOOTER = 2
    }

    private var averagePrices: Float? = null
    fun getAveragePrices() = averagePrices
    fun setAveragePrices(price: Float?) {
        averagePrices = price
    }

    private var goodStatus: String? = null
    fun getGoodStatus() = goodStatus
    fun setGoodStatus(status: String?) {
        goodStatus = status
    }

    /**
     * Passed to RoleDialog together with dataSet when the footer row is tapped.
     */
    var charList = arrayListOf<Role>()
    /**
     * When true, rows show the plus and minus buttons, the price field accepts signed decimals,
     * updatePriceAvg subtracts averagePrices, and unbanning restores averagePrices.
     */
    var adjustMode = true
    var dataSet: ArrayList<Role> = arrayListOf()
    val chars
        get() = dataSet
    var prices: HashMap<String, Float> = hashMapOf()
    /**
     * Lists one price per role in dataSet order, using 0f for a role with no entry, so dataSet [a,
     * b] with prices {b: 2.5} gives [0.0, 2.5].
     */
    val prices_2: ArrayList<Float>
        get() {
            val prices: ArrayList<Float> = arrayListOf()
            for (char in dataSet) {
                prices.add(this.prices[char.cid] ?: 0f)
            }
            return if (prices.isNotEmpty()) prices else ArrayList()
        }
    /**
     * Ban flag per cid: 1 shows the role as banned with its price forced to 0, -1 collapses the
     * row to zero width, and 0 or a missing key means not banned.
     */
    var forbids: HashMap<String, Int> = hashMapOf()
    /**
     * Same ordering as prices_2, with a missing flag reported as 0.
     */
    val forbids_2: ArrayList<Int>
        get() {
            val forbids: ArrayList<Int> = arrayListOf()
            for (char in dataSet) {
                forbids.add(this.forbids[char.cid] ?: 0)
            }
            return if (forbids.isNotEmpty()) forbids else ArrayList()
        }
    var type = ""

    /**
     * Sets every role to the same price and redraws all rows. A null cid is stored under the key
     * "".
     */
    fun updatePrice(price: Float) {
        for (char in dataSet) {
            prices[char.cid ?: ""] = price
        }
        notifyDataSetChanged()
    }

    /**
     * Shifts only roles that already have a price and does not redraw rows. averagePrices must be
     * set whenever such an entry exists, because it is dereferenced with !!.
     */
    fun updatePriceAvg() {
        for (char in dataSet) {
            if (prices[char.cid ?: ""] != null) {
                prices[char.cid ?: ""] = if (adjustMode) prices[char.cid ?: ""]!! - averagePrices!! else prices[char.cid ?: ""]!! + averagePrices!!
            }
        }
    }

    /**
     * With three roles, positions 0 to 2 are ITEM and position 3 is the FOOTER, which matches
     * getItemCount returning size + 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataSet.size) FOOTER else ITEM
    }

    override fun getItemCount(): Int {
        return dataSet.size + 1
    }

    private val priceListeners: HashMap<Long, HashMap<EditText, AfterEditTextFixCallback>?> = hashMapOf()

    /**
     * A new price callback is built on every attach and stored under the row's current position,
     * replacing any earlier entry for that position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewType = this.getItemViewType(holder.absoluteAdapterPosition)
        if (viewType != ITEM)
            return
        val binding = DataBindingUtil.getBinding<ListRoleSetItemBinding>(holder.itemView)
            ?: return
        val likesPos = holder.absoluteAdapterPosition.toLong()
        if (this.priceListeners.containsKey(likesPos)) {
            this.priceListeners[likesPos] = null
            this.priceListeners.remove(likesPos)
        }
        // The position is read again when the text changes, so the callback follows the row if it
        // moves, and it ignores rows that are detached or beyond dataSet.
        val listener = AfterEditTextFixCallback {
            val pos = holder.absoluteAdapterPosition
            if (pos < 0)
                return@AfterEditTextFixCallback

            if (this.dataSet.size <= pos)
                return@AfterEditTextFixCallback
            val data = this.dataSet[pos]

            // Banned roles keep their price untouched
            if (this.forbids.containsKey(data.cid)) {
                // A flag of -1 also blocks price updates here, because the check only excludes 0.
                if (this.forbids[data.cid] != 0)
                    return@AfterEditTextFixCallback
            }
            // Leading "+" signs from adjust mode are removed before parsing. A lone "." and an
            // empty field both count as 0.0, so "+1.5" is stored as 1.5f.
            var input = if (it.contains("+")) it.replace("+", "") else it
            if (input == ".")
                input = "0.0"
            prices[data.cid ?: ""] = BigDecimal(input.ifEmpty { "0.0" }).toFloat()
            priceListener.invoke(prices_2, type, trimTextView)
        }
        priceListeners[likesPos] = hashMapOf(binding.price to listener)
        LayoutUtils.setMoneyEditText(binding.price, listener)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Both layouts are wrapped in the same plain ViewHolder, and onBindViewHolder gets the
        // typed binding back through DataBindingUtil.getBinding.
        val binding =
            if (viewType == ITEM)
                DataBindingUtil.inflate<ListRoleSetItemBinding>(inflater, R.layout.list_role_set_item, viewGroup, false)
            else
                DataBindingUtil.inflate<ListRoleSetAddBinding>(inflater, R.layout.list_role_set_add, viewGroup, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder.itemView
        if (viewHolder.itemViewType == ITEM) {
            val binding = DataBindingUtil.getBinding<ListRoleSetItemBinding>(view) ?: return
            updateItemView(binding, position)
        } else {
            val binding = DataBindingUtil.getBinding<ListRoleSetAddBinding>(view) ?: return
            updateAddView(binding)
        }
    }

    private fun updateItemView(binding: ListRoleSetItemBinding, pos: Int) {
        val data = dataSet[pos]
        binding.roleCard.setColor(data.colors)
        binding.charName.text = data.name
        binding.add.visibility = if (adjustMode) View.VISIBLE else View.GONE
        binding.minus.visibility = if (adjustMode) View.VISIBLE else View.GONE
        if (adjustMode)
            binding.price.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else
            binding.price.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Rows flagged -1 skip both styling branches, so they keep whatever enabled state and text
        // they had before.
        if (forbids[data.cid] == 1) {
            binding.ban.text = "无"
            binding.ban.background = null
            binding.ban.setBackgroundResource(R.drawable.shape_orange60_bottom8rad)
            binding.add.isEnabled = false
            binding.minus.isEnabled = false
            binding.price.isEnabled = false
            binding.price.setText("0.0")
            binding.price.setSelection(3)
        } else if (forbids[data.cid] == -1) {
            binding.root.layoutParams.width = 0
        } else if (forbids[data.cid] != -1) {
            binding.ban.text = "有"
            binding.ban.setLeftImage(binding.ban.context, "有", R.drawable.ic_price_ban_status)
            binding.ban.setBackgroundResource(R.drawable.shape_black60_bottom8rad)
            binding.add.isEnabled = true
            binding.minus.isEnabled = true
            binding.price.isEnabled = true
        }
        // Toggles the ban state of this role
        binding.ban.setOnClickListener {
            if (isChange()) {
                showToast("已开谷，不可修改")
                return@setOnClickListener
            }

            // Banning zeroes an existing price. Unbanning drops the entry and sets the price to
            // averagePrices in adjust mode, or to 0f if averagePrices is null or adjust mode is
            // off. Both cases report the lists and redraw this row.
            if (!forbids.containsKey(data.cid) || forbids[data.cid] == 0) {
                forbids[data.cid ?: ""] = 1
                if (prices.containsKey(data.cid)) {
                    prices[data.cid ?: ""] = 0f
                }
                banListener.invoke(forbids_2)
                priceListener.invoke(prices_2, type, trimTextView)
                notifyItemChanged(pos)
            } else {
                forbids.remove(data.cid)
                if (prices.containsKey(data.cid)) {
                    prices.remove(data.cid ?: "")
                }
                prices[data.cid ?: ""] = (if (adjustMode) averagePrices else 0f) ?: 0f
                banListener.invoke(forbids_2)
                priceListener.invoke(prices_2, type, trimTextView)
                notifyItemChanged(pos)
            }
        }
        // A banned role always shows 0.00 whatever is stored, and other prices are formatted to
        // two decimals with Locale.ROOT so the decimal separator is always '.'.
        val priceValue = if (prices.containsKey(data.cid) && prices[data.cid] != null) prices[data.cid]!! else 0f
        val price =
            if (forbids[data.cid] == 1) 0f
            else priceValue
        val priceText = String.format(Locale.ROOT, "%.2f", price)
        val watcher = binding.price.doAfterTextChanged { }
        binding.price.setText(priceText)
        binding.price.setSelection(priceText.length)
        // Reports the price list on every bind, not only when a value changes.
        priceListener.invoke(prices_2, type, trimTextView)
        // Plus and minus step by 0.5. An empty field is first set to "0.0" and then read back, so
        // it becomes 0.50. A leading "+" is kept only if the old text had one and the result stays
        // positive, so "+1.00" becomes "+1.50".
        binding.add.setOnClickListener {
            val input = binding.price.text.toString()
            if (input.isEmpty())
                binding.price.setText("0.0")
            val withMinus = input.contains("+")
            val price = (binding.price.text.toString().toDoubleOrNull() ?: 0.0) + 0.5
            val text = String.format(Locale.ROOT, "%.2f", price)
            val realNum = if (withMinus && price > 0) "+$text" else text
            binding.price.setText(realNum)
            binding.price.setSelection(realNum.length)
        }
        binding.minus.setOnClickListener {
            val input = binding.price.text.toString()
            if (input.isEmpty())
                binding.price.setText("0.0")
            val withMinus = input.contains("+")
            val price = (binding.price.text.toString().toDoubleOrNull() ?: 0.0) - 0.5
            val text = String.format(Locale.ROOT, "%.2f", price)
            val realNum = if (withMinus && price > 0) "+$text" else text
            binding.price.setText(realNum)
            binding.price.setSelection(realNum.length)
        }
        // Clears the "0.0" placeholder when the field gains focus, and puts it back when focus
        // leaves an empty field or one holding only ".".
        binding.price.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            val value = binding.price.text.toString()
            if (b) {
                if (value == "0.0")
                    binding.price.text?.clear()
            } else {
                if (value == "" || value == ".")
                    binding.price.setText("0.0")
            }
        }
        // Deleting a role removes its price and ban entries, removes it from dataSet by equality,
        // and then reports both the role list and the price list before redrawing every row.
        binding.del.setOnClickListener {
            if (isChange()) {
                showToast("已开谷，不可修改")
                return@setOnClickListener
            }

            prices.entries.removeIf { entry ->
                entry.key == data.cid
            }
            forbids.entries.removeIf { entry ->
                entry.key == data.cid
            }
            dataSet.remove(data)
            charListener.invoke(dataSet)
            priceListener.invoke(prices_2, type, trimTextView)
            notifyDataSetChanged()
        }
    }

    private fun updateAddView(binding: ListRoleSetAddBinding) {
        binding.addRole.setOnClickListener {
            if (isChange()) {
                showToast("已开谷，不可修改")
                return@setOnClickListener
            }

            // The dialog gets a copy of dataSet. Its callback takes the chosen roles, reports the
            // current prices, then passes the new role list to charListener.
            RoleDialog(binding.addRole.context, charList, dataSet) {
                dataSet = it
                notifyDataSetChanged()
                priceListener.invoke(prices_2, type, trimTextView)
                charListener.invoke(it)
            }.show()
        }
    }

    /**
     * The list is locked only when a status is set and it is neither PRE_POST nor READY. A null
     * status leaves everything editable.
     */
    private fun isChange(): Boolean {
        return goodStatus != null && goodStatus != GoodStatus.PRE_POST.status && goodStatus != GoodStatus.READY.status
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
