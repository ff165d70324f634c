/*
 * Lists one row per goods type, each holding its own horizontal table whose cells are driven by a
 * GoodsRushTableItemAdapter built at bind time. types, prepareData, forbids, gotData, set and
 * headView must all be assigned before the first bind. Every bound table and the header share one
 * position/offset pair, so scrolling any of them moves the rest to the same place. Item adapters
 * and onRoleCardClick both write into the inner lists of prepareData.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.LineupCount
import com.ixrito.app.fragment.dialog.GoodsPriceDialogFragment
import com.ixrito.app.listener.RushNumberChangedListener
import com.ixrito.app.listener.RushNumberTotalListener
import com.ixrito.app.utilities.MatrixUtils
import kotlin.properties.Delegates

class GoodsRushTableAdapter(
    val goodNumberTotalListener: RushNumberTotalListener,
) : RecyclerView.Adapter<GoodsRushTableAdapter.ViewHolder>() {

    /**
     * 每一行的标识
     */
    lateinit var types: ArrayList<String>

    /**
     * 准备冲的订总数
     */
    lateinit var prepareData: ArrayList<ArrayList<Int>>

    /**
     * 禁订列表
     */
    lateinit var forbids: ArrayList<ArrayList<Int>>

    /**
     * 已经购买的数量
     */
    lateinit var gotData: ArrayList<ArrayList<LineupCount>>

    /**
     * 每一字一套的数量
     */
    var set by Delegates.notNull<Int>()

    /**
     * 相同的tableView同步滚动
     */
    var tableViews: ArraySet<RecyclerView> = ArraySet()
    /**
     * A new adapter is appended on every bind, rebinds of the same row included; only clear()
     * empties it.
     */
    var itemAdapters: ArrayList<GoodsRushTableItemAdapter> = arrayListOf()

    /**
     * 表头
     */
    lateinit var headView: RecyclerView

    /**
     * 表头和十算区域同步滚动, 第一个可见的Item的index
     */
    private var currentPosition = 0

    /**
     * 表头和十算区域同步滚动, 第一个可见Item的偏移量
     */
    private var currentOffset = 0

    /**
     * Header side of the sync: the header's position and offset are copied onto every table.
     */
    private val headScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            calPositionAndOffset(recyclerView)
            tableViews.forEach { view ->
                scrollToPositionWithOffset(view)
            }
        }
    }

    /**
     * 子item点击时冲的dialog的回调监听
     */
    lateinit var clickListener: GoodsPriceDialogFragment.GoodsPriceDialogListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeTV: TextView = view.findViewById(R.id.goods_name)
        val setPlusButton: View = view.findViewById(R.id.set_plus_layout)
        val tableView: RecyclerView = view.findViewById(R.id.goods_rush_count_area)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.goods_rush_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.typeTV.text = types[position]
        // The copy is shallow, so prepare is the same list as prepareData[position], and edits
        // made by the item adapter show up in prepareData.
        val newData = ArrayList(prepareData)
        val prepare = newData[position]
        val itemAdapter1 = GoodsRushTableItemAdapter()
        itemAdapter1.prepareRushData = prepare
        val forbidList = arrayListOf<Int>()
        // forbidList receives element position of each forbid row long enough to have one, once
        // per pass of the outer loop, so 3 rows of 4 entries yield 12 values.
        if (forbids.size > 0) {
            val size = forbids[0].size
            for (j in 0 until size) {
                forbids.forEach { ints ->
                    if (ints.size > position) {
                        forbidList.add(ints[position])
                    }
                }
            }
        }
        itemAdapter1.forbidList = forbidList
        itemAdapter1.alreadyGotData = gotData[position]
        itemAdapter1.goodsIndex = position
        itemAdapter1.setCount = set
        itemAdapter1.rushNumberChangedListener = object : RushNumberChangedListener {
            // Disables the set-plus button once the row reports its set full, then passes
            // MatrixUtils.isAllMatrixZero over all rows to the total listener.
            override fun onRushNumberChanged(isSetFull: Boolean) {
                viewHolder.setPlusButton.isEnabled = !isSetFull
                goodNumberTotalListener.onRushNumberChanged(
                    MatrixUtils.isAllMatrixZero(prepareData)
                )
            }
        }
        viewHolder.setPlusButton.setOnClickListener {
            // Uses the adapter bound to this row's table.
            itemAdapter1.onSetPlusClick()
        }
        itemAdapters.add(itemAdapter1)
        viewHolder.tableView.adapter = itemAdapter1
        itemAdapter1.onSetChanged()
        // As an ArraySet, tableViews holds a recycled table once however often it is rebound; the
        // table is then moved to the shared position so it lines up with the rest.
        tableViews.add(viewHolder.tableView)
        scrollToPositionWithOffset(viewHolder.tableView)
        setScrollSync()
    }

    override fun getItemCount(): Int {
        return types.size
    }

    /**
     * Runs on every bind so tables added since the last call also get a listener that pushes their
     * position to the header and every other table.
     */
    private fun setScrollSync() {
        tableViews.forEach {
            // Clearing first keeps repeated binds from stacking listeners on the same table; the
            // header listener below is removed before it is added again.
            it.clearOnScrollListeners()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    calPositionAndOffset(recyclerView)
                    scrollToPositionWithOffset(headView)
                    tableViews.forEach { view ->
                        if (it != view)
                            scrollToPositionWithOffset(view)
                    }
                }
            })
        }
        headView.removeOnScrollListener(headScrollListener)
        headView.addOnScrollListener(headScrollListener)
    }

    /**
     * An item scrolled 30 px off the left edge gives offset -30, which scrollToPositionWithOffset
     * reproduces; with no visible item the lookup yields null and the offset falls back to 0.
     */
    fun calPositionAndOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        //计算第一个可见的Item的位置
        currentPosition = m.findFirstVisibleItemPosition()
        //获取当前第一个可见Item的偏移量
        val view = m.findViewByPosition(currentPosition)
        currentOffset = view?.left ?: 0
    }

    fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        m.scrollToPositionWithOffset(currentPosition, currentOffset)
    }

    fun clear() {
        itemAdapters.clear()
        tableViews.clear()
    }

    /**
     * 角色卡按钮
     */
    fun onRoleCardClick(cardPos: Int) {
        // 点击角色卡后将每一行对应cardPos位置的订数都增加1（除禁订外)
        prepareData.forEachIndexed { prepareIndex, prepares ->
            val goodsGotData = gotData[prepareIndex]
            // A goods row with no forbid row, or a card position past its end, counts as 0, so it
            // is not forbidden.
            val forbidList =
                if (forbids.size > prepareIndex)
                    forbids[prepareIndex]
                else arrayListOf()
            val forbid =
                if (forbidList.size > cardPos)
                    forbidList[cardPos]
                else
                    0

            if (forbid != 1) {
                val rushCount = prepares[cardPos]
                // Remaining room for this card is set minus bought and waiting counts; e.g. set 5,
                // got 2, waiting 1 gives 2, so a count of 1 rises to 2 and a count of 2 stays.
                val count = set - goodsGotData[cardPos].got!! - goodsGotData[cardPos].waiting!!
                if (rushCount < count) {
                    prepares[cardPos] = prepares[cardPos] + 1
                }
            }
        }
        // Rebinds every row, which builds fresh item adapters over the edited prepareData.
        notifyDataSetChanged()
    }
}
