/*
 * The host wires the adapter through its setters before the list is attached. context, headView
 * and totalPriceView are lateinit, so binding a row before they are set throws. Each bind picks a
 * cell adapter from the type of the row's first cell and adds the row's horizontal table to the
 * shared set. It then moves that table to the shared scroll position and rebuilds the scroll
 * listeners on every known view. currentPosition and currentOffset are the one shared scroll
 * state: whichever view scrolls writes them, and all the others read them.
 */
package com.ixrito.app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.fragment.dialog.GoodsPriceDialogFragment
import com.ixrito.app.listener.PriceChangedListener

/**
 * Body of the price dialog: one row per goods type, each row a horizontal table with one cell per
 * role. String cells are editable initial prices, Pair cells are set prices opened by a click. All
 * row tables scroll in step with the role header and the totals row.
 */
class GoodsPriceTableAdapter : RecyclerView.Adapter<GoodsPriceTableAdapter.ViewHolder>() {

    private lateinit var context: Activity
    /**
     * Copied into each initial-price row adapter as its enable flag at bind time, so a change
     * reaches only rows bound after it.
     */
    private var canClick = true
    private var mPriceChangedListener: PriceChangedListener? = null
    /**
     * Must be set before any set-price row is bound, or the lateinit read throws.
     */
    private lateinit var clickListener: GoodsPriceDialogFragment.GoodsPriceDialogListener

    /**
     * 每一行的标识
     */
    private var types: ArrayList<String> = arrayListOf()

    /**
     * 价格表 [type][role]；单元格的修改直接写回这里
     */
    private var tableData: ArrayList<ArrayList<Any>> = arrayListOf()

    /**
     * 禁订表 [type][role]
     */
    private var forbidData: ArrayList<ArrayList<Int>> = arrayListOf()
    private var mRoleData: ArrayList<Role> = arrayListOf()

    /**
     * 表头（角色）与汇总栏，与各行同步滚动
     */
    private lateinit var headView: RecyclerView
    private lateinit var totalPriceView: RecyclerView
    /**
     * Holds every row table bound so far. Entries are only ever added, so tables of recycled rows
     * stay in the set and keep receiving scroll sync.
     */
    private var tableViews: ArraySet<RecyclerView> = ArraySet()

    /**
     * 同步滚动时第一个可见Item的index及偏移量
     */
    private var currentPosition = 0
    /**
     * Left edge in pixels of the first visible cell. It is zero or negative once scrolled part
     * way: position 2 with offset -30 means the third cell is 30px out of view.
     */
    private var currentOffset = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeTV: TextView = view.findViewById(R.id.goods_name)
        val tableView: RecyclerView = view.findViewById(R.id.goods_price_area)
    }

    fun setContext(context: Activity) {
        this.context = context
    }

    fun setCanClick(canClick: Boolean) {
        this.canClick = canClick
    }

    fun setMPriceChangedListener(listener: PriceChangedListener) {
        mPriceChangedListener = listener
    }

    fun setClickListener(listener: GoodsPriceDialogFragment.GoodsPriceDialogListener) {
        clickListener = listener
    }

    fun setTypes(types: ArrayList<String>) {
        this.types = types
    }

    fun setTableData(tableData: ArrayList<ArrayList<Any>>) {
        this.tableData = tableData
    }

    fun setForbidData(forbidData: ArrayList<ArrayList<Int>>) {
        this.forbidData = forbidData
    }

    fun setMRoleData(roleData: ArrayList<Role>) {
        mRoleData = roleData
    }

    fun setHeadView(headView: RecyclerView) {
        this.headView = headView
    }

    fun setTotalPriceView(totalPriceView: RecyclerView) {
        this.totalPriceView = totalPriceView
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.goods_price_item, viewGroup, false)
        val viewHolder = ViewHolder(view)
        // Horizontal, so position-and-left-offset sync applies to these tables the same way it
        // does to the header.
        viewHolder.tableView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        return viewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.typeTV.text = types[position]
        val rowData = tableData[position]
        // The row lists are handed over as they are, so edits in a cell land in tableData and
        // forbidData, which the dialog returns on close.
        viewHolder.tableView.adapter = if (rowData.firstOrNull() is String) {
            GoodsPriceTableColumnInitItemAdapter(mPriceChangedListener).apply {
                priceData = rowData as ArrayList<String>
                // forbidData may be shorter than tableData; rows past its end keep the cell
                // adapter's own forbids value.
                if (forbidData.size > position) forbids = forbidData[position]
                goodsIndex = position
                enable = canClick
            }
        } else {
            GoodsPriceTableColumnItemAdapter().apply {
                // The cast is unchecked, so a row of the wrong element type only fails when a cell
                // is read.
                priceData = rowData as ArrayList<Pair<String, String>>
                goodsIndex = position
                goodsName = types[position]
                roleData = mRoleData
                listener = clickListener
            }
        }
        // ArraySet keeps a recycled table from being registered twice.
        tableViews.add(viewHolder.tableView)
        // A freshly bound table starts at the last shared position and offset, so it shows the
        // same columns as the rows already on screen.
        scrollToPositionWithOffset(viewHolder.tableView)
        // Runs on every bind, rebuilding listeners so the broadcast set includes the table just
        // added.
        setScrollSync()
    }

    override fun getItemCount(): Int {
        return types.size
    }

    /**
     * 定价修改后更新该单元格并刷新所在行
     */
    fun updatePrice(goodsPosition: Int, rolePosition: Int, newPrice: Pair<String, String>) {
        // Writes into the shared row list, so whoever holds tableData sees the new price.
        // notifyItemChanged rebinds only that row, which builds a new cell adapter for it.
        tableData[goodsPosition][rolePosition] = newPrice
        notifyItemChanged(goodsPosition)
    }

    private fun setScrollSync() {
        // Scrolling any one of the tables, the header or the totals row moves all the others to
        // its first visible item and offset.
        val allViews = ArraySet<RecyclerView>(tableViews)
        allViews.add(headView)
        allViews.add(totalPriceView)
        allViews.forEach {
            // Each sync pass adds one listener per view, so clearing first keeps them from piling
            // up. It also drops any other scroll listener on these views.
            it.clearOnScrollListeners()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    calPositionAndOffset(recyclerView)
                    // The view that scrolled is skipped; every other table, plus the header and
                    // totals row, jumps to the values just computed.
                    allViews.forEach { view ->
                        if (it != view)
                            scrollToPositionWithOffset(view)
                    }
                }
            })
        }
    }

    private fun calPositionAndOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        //计算第一个可见的Item的位置
        currentPosition = m.findFirstVisibleItemPosition()
        //获取当前第一个可见Item的偏移量
        val view = m.findViewByPosition(currentPosition)
        // When no view is laid out at that position, the offset falls back to 0.
        currentOffset = view?.left ?: 0
    }

    private fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        // Every synced view, header and totals included, must use a LinearLayoutManager, or this
        // cast throws.
        m.scrollToPositionWithOffset(currentPosition, currentOffset)
    }
}
