/*
 * Backs a RecyclerView where each item row is one goods type with its own nested grid of
 * characters, per-character prices, exclusions, a taozou choice and an adjust-price mode, followed
 * by one footer row with add and save buttons. On attach it loads the type names and characters
 * for workname and unpacks tokuten's per-character, per-type arrays into one RoleTypeData per
 * type. Each row's GoodsRoleSetAdapter is created when its view is attached and kept in
 * roleSetAdapters, indexed alongside dataSet, taozouListeners and adjustPriceListeners. Child
 * callbacks and row controls write back into dataSet, and submit folds every child's current
 * prices, exclusions and characters into dataSet before passing it to listener.
 */
package com.ixrito.app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Role
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.tools.ItemRadioGroupView
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.AddTypeDialog
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.databinding.ListGoodsPublish2FooterBinding
import com.ixrito.databinding.ListRoleTypeSetItemBinding
import android.graphics.drawable.GradientDrawable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * listener receives the whole row list when the footer's save button triggers submit.
 */
class GoodsRoleTypeSetAdapter constructor(
    private val listener: (types: ArrayList<RoleTypeData>) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types: every dataSet entry is an ITEM, and the single FOOTER sits at position
     * dataSet.size.
     */
    companion object {
        const val ITEM = 1
        const val FOOTER = 2
    }

    /**
     * Read only in onAttachedToRecyclerView, so tokuten, workname and customChar must be set
     * before the adapter is attached to its RecyclerView.
     */
    var tokuten: Tokuten? = null
    var workname: String = "zonghezidingyi"
    /**
     * Outer key is a workname; getCharacterList reads only the "characters" list stored under it.
     */
    var customChar: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> = hashMapOf()
    /**
     * Type names for workname; the footer gives new rows the first unused one, and changeType
     * offers the unused ones.
     */
    private var types: ArrayList<String> = arrayListOf()
    /**
     * null, PRE_POST and READY leave rows editable; any other value makes isChange true.
     */
    var goodStatus: String? = null

    /**
     * Row at adapter position p is dataSet[p]; rows are located by position or, in some callbacks,
     * by type name.
     */
    private var dataSet: ArrayList<RoleTypeData> = arrayListOf()
    private var charList: ArrayList<Role> = arrayListOf()
    /**
     * Parallel to dataSet by index; row deletion removes the same index from all three lists.
     */
    private var roleSetAdapters: ArrayList<GoodsRoleSetAdapter> = arrayListOf()
    private var taozouListeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()
    private var adjustPriceListeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupTagListener>()
    /**
     * Shared by every nested grid; onViewAttachedToWindow removes each before adding it, so a
     * recycled grid never gets the same divider twice.
     */
    private var horizontalDecoration: DividerItemDecoration? = null
    private var verticalDecoration: DividerItemDecoration? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // item的纵向和横向间距
        horizontalDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
        horizontalDecoration?.apply {
            this.setDrawable(GradientDrawable().apply {
                // 4dp wide and zero high, giving the gap between columns; the vertical divider
                // below gives a 4dp gap between grid rows.
                setSize(Utils.dip2px(4F), 0)
            })
        }
        verticalDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        verticalDecoration?.apply {
            this.setDrawable(GradientDrawable().apply {
                setSize(0, Utils.dip2px(4F))
            })
        }

        // The cast requires DBUtils.getBasicType to return an ArrayList.
        types = DBUtils.getBasicType(workname) as ArrayList<String>
        charList = this.getCharacterList(workname)
        tokuten?.let {
            // tokuten keeps parallel arrays where the outer index is the character and the inner
            // one is the type, so character ix's value for this type is at [ix][index]. Example:
            // types [A, B] and characters [c1, c2] give row B the prices [originPrices[0][1],
            // originPrices[1][1]].
            it.types?.forEachIndexed { index, type ->
                val itemPrices =
                    it.originPrices?.toMutableList() ?: mutableListOf()
                val itemForbids = it.itemForbids?.toMutableList() ?: mutableListOf()
                val averagePrice = it.averagePrices?.getOrNull(index) ?: 0F
                val isAdjust = it.adjustPriceModes?.getOrNull(index) == 1 ?: false

                var peiping = arrayListOf<Float>()
                val forbids = arrayListOf<Int>()
                val chars: ArrayList<Role> = arrayListOf()

                it.characters?.forEachIndexed { ix, cid ->
                    if (itemPrices.size > ix) {
                        peiping.add(itemPrices[ix][index])
                    }
                    if (itemForbids.size > ix) {
                        forbids.add(itemForbids[ix][index])
                    }
                    // Only cids found in charList become entries of chars.
                    Utils.getCharFromCid(charList, cid)?.let { char ->
                        chars.add(char)
                    }
                }
                // Example: averagePrice 30 and prices [32, 28] become [2, -2], so the row's
                // peiping is 0.
                if (isAdjust) {
                    // 调价模式下保存的是相对均价的差值
                    peiping = ArrayList(peiping.map { i -> i - averagePrice })
                }

                dataSet.add(
                    RoleTypeData(
                        type,
                        it.allowTaozouT?.getOrNull(index) ?: 0,
                        it.adjustPriceModes?.getOrNull(index) == 1 ?: false,
                        originPrices = peiping,
                        averagePrices = averagePrice,
                        chars = chars,
                        forbids = forbids,
                        peiping = peiping.sum(),
                    )
                )
            }
        }
        // Ensures at least one row: "吧唧" when it is among the types, else the first type, else an
        // empty type name.
        if (dataSet.isEmpty()) {
            val firstType: String = if (types.isNotEmpty()) {
                if (types.contains("吧唧")) "吧唧" else types[0]
            } else ""
            dataSet.add(RoleTypeData(firstType))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Nested grid and child adapter are wired here each time a row view enters the window; the
        // footer needs nothing here.
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.let {
            when (holder.itemViewType) {
                ITEM -> {
                    val pos = holder.absoluteAdapterPosition

                    // A negative position means the holder has no current adapter position.
                    if (pos < 0) return

                    (it as ListRoleTypeSetItemBinding).run {
                        rvRole.apply {
                            layoutManager = GridLayoutManager(context, 5)
                            horizontalDecoration?.let { divider ->
                                removeItemDecoration(divider)
                                addItemDecoration(divider)
                            }
                            verticalDecoration?.let { divider ->
                                removeItemDecoration(divider)
                                addItemDecoration(divider)
                            }
                        }

                        // Reuses the child adapter stored at pos; a new one is appended at index
                        // roleSetAdapters.size, which equals pos only when rows are first attached
                        // in ascending order.
                        val adapter = if (roleSetAdapters.size > pos) roleSetAdapters[pos]
                        else {
                            val temp = GoodsRoleSetAdapter(
                                { chars ->
                                    dataSet[holder.absoluteAdapterPosition].chars = chars
                                },
                                { prices, type, tvPeiping ->
                                    Log.e("@@@", "onViewAttachedToWindow: $prices")
                                    Log.e("@@@", "onViewAttachedToWindow: $type")
                                    // Finds the row by type name: the last matching row wins, and
                                    // row 0 is used when none match.
                                    var p = 0
                                    dataSet.forEachIndexed { index, roleTypeData ->
                                        if (roleTypeData.type == type) {
                                            p = index
                                        }
                                    }
                                    // In adjust mode the child reports offsets, so originPrices
                                    // stores average plus offset; otherwise dataAP is 0 and prices
                                    // are kept as given. Example: average 20 with offsets [1, -1]
                                    // stores [21, 19].
                                    val dataAP =
                                        if (dataSet[p].isAdjustPrice) dataSet[p].averagePrices
                                            ?: 0F else 0F
                                    val dataP = prices.map { dataAP + it }

                                    // Locale.ROOT keeps "." as the decimal mark so toFloat can
                                    // parse the text; example: 1.234 + 2 formats to "3.23" and
                                    // gives 3.23.
                                    val sum = String.format(Locale.ROOT, "%.2f", prices.sum()).toFloat()
                                    dataSet[p].peiping = sum
                                    dataSet[p].originPrices =
                                        if (dataP.isNotEmpty()) ArrayList(dataP) else arrayListOf()

                                    // Example: 3.23 shows "配平 +3.23", -1.5 shows "配平 -1.5", and 0
                                    // shows "配平 ±0".
                                    tvPeiping.text = Utils.spannableTrim(
                                        if (sum > 0) "配平 +$sum"
                                        else if (sum < 0) "配平 $sum"
                                        else "配平 ±0"
                                    )
                                },
                                { forbids ->
                                    holder.absoluteAdapterPosition.let { p ->
                                        if (p >= 0) {
                                            // Skipped while the holder has no position, so a
                                            // detached row's forbids are left as they were.
                                            dataSet[p].forbids = forbids
                                        }
                                    }
                                },
                                trim
                            )
                            roleSetAdapters.add(temp)
                            temp
                        }
                        val data = dataSet[pos]

                        val pForbid = mutableListOf<String>()
                        val prices = hashMapOf<String, Float>()
                        val forbids = hashMapOf<String, Int>()

                        // Builds cid-keyed price and forbid maps from the row's parallel lists; a
                        // character whose forbid is -1 goes to pForbid, gets no map entries and is
                        // left out of the grid.
                        data.chars?.forEachIndexed { index, role ->
                            val cid = role.cid ?: ""
                            if (data.forbids?.size ?: 0 > index) {
                                data.forbids?.getOrNull(index)?.let {
                                    if (it == -1) {
                                        pForbid.add(cid)
                                        return@forEachIndexed
                                    }
                                }
                            }
                            // Entries missing from originPrices or forbids default to 0.
                            prices[cid] = if (data.originPrices?.size ?: 0 > index)
                                data.originPrices?.getOrNull(index) ?: 0F else 0F
                            forbids[cid] = if (data.forbids?.size ?: 0 > index)
                                data.forbids?.getOrNull(index) ?: 0 else 0
                        }
                        val realChar = data.chars?.filter { !pForbid.contains(it.cid ?: "") }

                        adapter.charList = charList
                        adapter.dataSet =
                            if (realChar?.isNotEmpty() == true) realChar as ArrayList<Role> else arrayListOf()
                        // Only the first attach seeds data.prices; a map already on the row is
                        // kept, so its values survive the row being reattached.
                        if (data.prices == null) {
                            data.prices = prices
                        }
                        adapter.prices = data.prices!!
                        adapter.forbids = forbids
                        adapter.setGoodStatus(goodStatus)
                        adapter.adjustMode = data.isAdjustPrice
                        adapter.type = data.type.toString()

                        rvRole.adapter = adapter

                        // Each edit of the average field sets averagePrices, with empty text
                        // counting as 0, and recomputes peiping from the child's prices_2.
                        LayoutUtils.setMoneyEditText(price) {
                            val p = if (it.isEmpty()) 0F else it.toFloat()
                            dataSet[holder.absoluteAdapterPosition].averagePrices = p
                            val p2 = BigDecimal(adapter.prices_2.sum().toString()).toFloat()
                            dataSet[holder.absoluteAdapterPosition].peiping = p2
                        }
                    }

                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last row is the footer.
        return if (position == dataSet.size) FOOTER else ITEM
    }

    override fun getItemCount(): Int {
        return dataSet.size + 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            if (viewType == ITEM) R.layout.list_role_type_set_item
            else R.layout.list_goods_publish2_footer,
            viewGroup,
            false
        )
        // Both view types share one holder class; onBindViewHolder fetches the typed binding back
        // from the root view.
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val ly = viewHolder.itemView

        if (viewHolder.itemViewType == ITEM) {
            // Returns without binding if the view has no data binding attached.
            val binding = DataBindingUtil.getBinding<ListRoleTypeSetItemBinding>(ly) ?: return
            updateItemView(viewHolder, binding, position)
        } else {
            val binding = DataBindingUtil.getBinding<ListGoodsPublish2FooterBinding>(ly) ?: return
            updateFooterView(binding)
        }
    }

    private fun updateItemView(
        viewHolder: RecyclerView.ViewHolder,
        binding: ListRoleTypeSetItemBinding,
        pos: Int
    ) {
        val data = dataSet[pos]

        binding.run {
            // Titles are one-based: the row at position 0 shows 1.
            title.text =
                String.format(toResString(R.string.publish_goods_role_title), pos + 1)
            typeTitle.text = Utils.spannableTitle2("类型 *")
            // The first row has no delete button, so at least one row always remains through this
            // path.
            del.visibility = if (pos != 0) View.VISIBLE else View.GONE

            del.setOnClickListener {
                // Deletion is refused once isChange is true.
                if (isChange()) {
                    showToast("已开谷，不可修改")
                    return@setOnClickListener
                }

                // Uses the holder's current position rather than the bound pos, since earlier
                // deletions shift rows.
                val p = viewHolder.absoluteAdapterPosition
                if (p !in dataSet.indices) return@setOnClickListener
                // The same index is removed from dataSet and all three parallel lists to keep them
                // aligned.
                if (dataSet.size > p) dataSet.removeAt(p)
                if (roleSetAdapters.size > p) roleSetAdapters.removeAt(p)
                if (taozouListeners.size > p) taozouListeners.removeAt(p)
                if (adjustPriceListeners.size > p) adjustPriceListeners.removeAt(p)

                notifyItemChanged(p)
                notifyItemRemoved(p)
            }

            // taozou is stored as 1 when the first option is chosen and 0 otherwise.
            taozou.setFirst(data.taozou == 1)
            val temp = run {
                ItemRadioGroupView.ItemRadioGroupListener { isFirst ->
                    viewHolder.absoluteAdapterPosition.let { p ->
                        if (p >= 0) {
                            dataSet[p].taozou = if (isFirst) 1 else 0
                        }
                    }
                }.apply {
                    // Replaces the listener stored at pos or appends a new one.
                    if (taozouListeners.size > pos) taozouListeners[pos] = this else taozouListeners.add(this)
                }
            }
            // When locked the radio group ignores clicks and only shows a toast; the listener is
            // attached only while editable.
            if (isChange()) {
                taozou.canClick(false)
                taozou.setOnClickListener { showToast("已开谷，不可修改") }
            } else {
                taozou.canClick(true)
                taozou.setOnClickListener(null)
                taozou.setListener(temp)
            }

            adjustMode.setFirst(data.isAdjustPrice)
            groupAdjustEnable.visibility =
                if (data.isAdjustPrice) View.VISIBLE else View.GONE
            apply.visibility = if (data.isAdjustPrice) View.GONE else View.VISIBLE
            val temp2 = run {
                ItemRadioGroupView.ItemRadioGroupTagListener { isFirst, tag ->
                    val currentSwitch = // 操作之前的开关状态
                        groupAdjustEnable.visibility == View.VISIBLE
                    // The current visibility of groupAdjustEnable stands for the previous mode, so
                    // selecting the mode already shown does nothing.
                    if (currentSwitch != isFirst) {
                        groupAdjustEnable.visibility =
                            if (isFirst) View.VISIBLE else View.GONE
                        apply.visibility = if (!isFirst) View.VISIBLE else View.GONE

                        // The row is found by the tag, which holds the row's type; the last match
                        // wins and row 0 is used when none match.
                        var p = 0
                        dataSet.forEachIndexed { index, roleTypeData ->
                            if (roleTypeData.type == tag) {
                                p = index
                            }
                        }

                        if (roleSetAdapters.size > p) {
                            roleSetAdapters[p].run {
                                adjustMode = isFirst
                                // This hands the child the average of the row this listener was
                                // bound with.
                                setAveragePrices(data.averagePrices)
                                updatePriceAvg()
                                notifyDataSetChanged()
                            }
                        }
                        // The row's flag is updated whether or not a child adapter exists at p.
                        dataSet[p].isAdjustPrice = isFirst
                    }
                }.apply {
                    if (adjustPriceListeners.size > pos) adjustPriceListeners[pos] = this else adjustPriceListeners.add(this)
                }
            }
            adjustMode.setListener3(temp2)
            // The tag is the type name used above to find the row; changeType updates it when the
            // type changes.
            adjustMode.setTag(data.type ?: "")
            type.text = data.type ?: ""
            // When locked, changing the type needs confirmation in a dialog first; otherwise the
            // type picker opens directly.
            type.setOnClickListener {
                if (isChange()) {
                    DoubleBtnDialog(type.context)
                        .setTitle("类型修改后，不会影响已排谷顺序，是否确认修改？")
                        .setBtn1Text("取消").setBtn2Text("确认")
                        .setBtn1ClickListener {
                            it.dismiss()
                        }.setBtn2ClickListener {
                            it.dismiss()
                            changeType(data, binding, pos)
                        }.show()
                } else {
                    changeType(data, binding, pos)
                }
            }

            price.setText((data.averagePrices ?: 0F).toString())
            // "0.0" works as a placeholder: it is cleared on focus and restored on blur when the
            // field is empty or only ".".
            price.setOnFocusChangeListener { _, hasFocus ->
                val nowInput = price.text.toString()
                if (hasFocus) {
                    if (nowInput == "0.0") price.text.clear()
                } else {
                    if (nowInput == "" || nowInput == ".") price.setText("0.0")
                }
            }

            // The summed prices map takes priority over the stored peiping. Example: values 1.5
            // and -0.5 show "配平 +1.0"; a zero sum shows "配平 0.0", and only a null peiping shows
            // "配平 ±0".
            val peiping = if (data.prices != null) {
                val sum = data.prices!!.values.sum().toString()
                BigDecimal(sum).toFloat()
            } else {
                data.peiping
            }
            trim.text = Utils.spannableTrim(if (peiping != null) {
                "${if (peiping > 0) "配平 +" else "配平 "}$peiping"
            } else "配平 ±0")
            // Applies one price to the row only when all non-zero values in prices_2 are equal.
            // Example: [0, 5, 5] calls updatePrice(5); [5, 6] returns with no change; all zeros do
            // nothing.
            apply.setOnClickListener {
                viewHolder.absoluteAdapterPosition.let { pos ->
                    if (pos < 0) return@setOnClickListener
                    if (roleSetAdapters.size > pos) {
                        roleSetAdapters[pos].run {
                            var b: Float = 0F
                            prices_2.forEach {
                                if (b != 0F && it != 0F && it != b) return@setOnClickListener
                                if (it != 0F) b = it
                            }
                            if (b != 0F) {
                                updatePrice(b)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateFooterView(binding: ListGoodsPublish2FooterBinding) {
        binding.run {
            add.text = "继续添加"
            submit.text = "保存设置"
            // null, PRE_POST and READY share the same add and save handlers; CLOSED only shows
            // toasts; any other status leaves add doing nothing while save still submits.
            when (goodStatus) {
                null -> {
                    add.setOnClickListener {
                        val pos = dataSet.size

                        // Picks the first type no row uses yet; if every type is used, the new row
                        // gets an empty type name.
                        val type: String? =
                            types.firstOrNull { !dataSet.any { dt -> dt.type == it } }
                        val firstData = dataSet.firstOrNull() ?: RoleTypeData(type ?: "")

                        // The new row copies taozou, adjust mode and characters from the first
                        // row, but no prices or averages.
                        val data = RoleTypeData(
                            type ?: "",
                            firstData.taozou,
                            firstData.isAdjustPrice,
                            chars = firstData.chars,
                        )
                        dataSet.add(data)
                        // The row goes in at the old size, just before the footer, which moves
                        // down one place.
                        notifyItemRangeInserted(pos, 1)
                    }
                    submit.setOnClickListener {
                        this@GoodsRoleTypeSetAdapter.submit()
                    }
                }
                GoodStatus.PRE_POST.status, GoodStatus.READY.status -> {
                    add.setOnClickListener {
                        val pos = dataSet.size

                        val type: String? =
                            types.firstOrNull { !dataSet.any { dt -> dt.type == it } }
                        val firstData = dataSet.firstOrNull() ?: RoleTypeData(type ?: "")

                        val data = RoleTypeData(
                            type ?: "",
                            firstData.taozou,
                            firstData.isAdjustPrice,
                            chars = firstData.chars,
                        )
                        dataSet.add(data)
                        notifyItemRangeInserted(pos, 1)
                    }
                    submit.setOnClickListener {
                        this@GoodsRoleTypeSetAdapter.submit()
                    }
                }
                GoodStatus.CLOSED.status -> {
                    add.setOnClickListener { showToast("谷子已关闭，不可修改") }
                    submit.setOnClickListener { showToast("谷子已关闭，不可修改") }
                }
                else -> {
                    add.setOnClickListener { }
                    submit.setOnClickListener { this@GoodsRoleTypeSetAdapter.submit() }
                }
            }
        }
    }

    private fun changeType(
        data: RoleTypeData,
        binding: ListRoleTypeSetItemBinding,
        pos: Int
    ) {
        val nowType = data.type ?: ""
        // Collects the type of every row, nulls included.
        val temp = dataSet.run {
            val al = mutableListOf<String?>()
            forEach { data ->
                al.add(data.type)
            }
            return@run al
        }

        // Offers types unused by any row, plus the row's current type.
        val typeList = types.filter {
            !temp.contains(it) || it == nowType
        }

        AddTypeDialog(
            binding.type.context,
            nowType,
            if (typeList.isNotEmpty()) ArrayList(typeList) else arrayListOf(),
            if (temp.isNotEmpty()) ArrayList(temp.filterNotNull()) else arrayListOf()
        ).setListener(AddTypeDialog.AddTypeDialogListener {
            // pos is the position captured when the row was bound, and roleSetAdapters is indexed
            // by it as well.
            dataSet[pos].type = it
            roleSetAdapters[pos].type = it
            binding.type.text = it
            binding.adjustMode.setTag(it)
        }).show()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Starts from the database roles for workname, applies the custom entries for that workname,
     * then appends the names saved in SharedPreferences.
     */
    private fun getCharacterList(workname: String): ArrayList<Role> {
        val charList = arrayListOf<Role>()

        val hm = customChar[workname]
        val customCharList = hm?.get("characters") ?: arrayListOf()
        charList.addAll(DBUtils.loadCharacterRole(workname))
        for (ch: CustomCharacter in customCharList) {
            // A "deleted" entry removes every role whose cid matches its id and adds nothing.
            if (ch.type == "deleted") {
                charList.removeIf { it.cid.toString() == ch.id }
                continue
            }

            val newChar =
                Role(ch.name, CommonConstants.DEFAULT_COLOR, quanpin = ch.quanpin).apply {
                    // An empty id falls back to the character's name as its cid.
                    cid = if (ch.id.isNotEmpty()) ch.id else ch.name
                }
            charList.add(newChar)
        }
        /**
         * Saved names are used whole as the cid, and the text after the last ":" becomes the shown
         * name. Example: "x:Name" gives name "Name" and cid "x:Name".
         */
        SharedPreferencesUtil.getCustomChar()?.toList()?.let {
            it.filter { it.isNotEmpty() }.forEach { name ->
                val newChar =
                    Role(if (name.contains(":")) name.substringAfterLast(":") else name).apply {
                        cid = name
                    }
                charList.add(newChar)
            }
        }

        return charList
    }

    private fun submit() {
        // Walks the child adapters, so only rows whose grid has been attached are rewritten; other
        // rows keep the values set on attach or by callbacks.
        roleSetAdapters.forEachIndexed { i, adapter ->
            val data = dataSet[i]
            val averagePrice = data.averagePrices ?: 0F
            val isAdjustMode = data.isAdjustPrice
            // Turns offsets back into prices in adjust mode and rounds to two decimals HALF_UP.
            // Example: average 20 with offsets [-1.5, 2.256] gives [18.5, 22.26].
            val prices = adapter.prices_2.toMutableList().map { if (isAdjustMode) averagePrice + it else it }.map {
                BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
            }
            val forbids = adapter.forbids_2
            val chars =
                if (adapter.chars?.isNotEmpty() == true) adapter.chars else arrayListOf()

            data.run {
                this.chars = chars
                this.forbids = forbids
                this.originPrices = ArrayList(prices)
            }
        }

        // Passes the adapter's own dataSet list, not a copy.
        listener(dataSet)
    }

    /**
     * True means the goods are locked: rows can't be deleted and taozou can't be changed.
     */
    private fun isChange(): Boolean {
        return !(goodStatus == null
                || goodStatus == GoodStatus.PRE_POST.status
                || goodStatus == GoodStatus.READY.status)
    }
}
