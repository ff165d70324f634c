/*
 * Shows one row per type of a Lineup, either its top-level lists or those of one extras entry.
 * Each row has a horizontal list run by a GoodsPointItemAdapter that is kept per row position. A
 * row is collapsed to zero height unless some forbids list has 0 at that row's index. Horizontal
 * scrolling is kept in step between the header list and every bound row list through the shared
 * currentPosition and currentOffset. setData has to run before rows can bind, and setHeadRc before
 * binding, so that scrollSync can attach the header.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupRes
import com.ixrito.app.tools.getAoyuList
import com.ixrito.app.tools.getBaoweiList
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.getMaProtectionForbids
import com.ixrito.app.tools.getTaozouList
import com.ixrito.app.tools.getTypes
import com.ixrito.databinding.ListGoodsPointItemBinding

class GoodsPointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var count: Int = 0//总个数
    /**
     * Each inner list is read at the row position, so row p gets element p of every inner list
     * that is long enough, in list order.
     */
    private var points: ArrayList<ArrayList<Int>> = ArrayList()//点数
    private var mLineup: Lineup? = null  //原始数据
    private var rcWidth: Int = 0
    private var isAdmin: Boolean = false //是否为管理员

    private var headRc: RecyclerView? = null
    /**
     * -1 means no column is selected; only updateData sets a real value.
     */
    private var charPosition: Int = -1
    private var typePosition: Int = -1
    /**
     * -1 selects the top-level fields of the Lineup; any other value selects
     * data.extras[rankPosition].
     */
    private var rankPosition: Int = -1
    /**
     * Grows on demand and is never cleared, so a row's item adapter and its points outlive
     * recycling and setData.
     */
    private var pointItemAdapters: ArrayList<GoodsPointItemAdapter> = ArrayList()
    /**
     * Holds the row lists bound so far; onBindViewHolder keeps each list in it at most once.
     */
    private var contentRc: ArrayList<RecyclerView> = ArrayList()

    fun setHeadRc(typeRc: RecyclerView) {
        this.headRc = typeRc
    }

    fun setData(
        point: ArrayList<ArrayList<Int>>,
        width: Int,
        rankPosition: Int,
        data: Lineup,
        admin: Boolean
    ) {
        this.rankPosition = rankPosition
        points = point
        mLineup = data
        isAdmin = admin
        typePosition = -1
        charPosition = -1
        val character = if (rankPosition == -1) {
            data.characters ?: ArrayList()
        } else {
            data.extras?.get(rankPosition)?.characters ?: ArrayList()
        }
        // The row count comes from the number of types; the old rows are removed and the new ones
        // inserted.
        val oldCount = count
        count = data.types?.size ?: 0
        // All old rows are announced as removed before the new count is inserted, so the list is
        // fully rebuilt.
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, count)
        rcWidth = width
    }

    fun updateData(data: Lineup, typePosition: Int, charPosition: Int) {
        mLineup = data
        this.typePosition = typePosition
        this.charPosition = charPosition
        // charPosition is used as the row index to refresh here.
        notifyItemChanged(charPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListGoodsPointItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_goods_point_item,
                parent,
                false
            )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListGoodsPointItemBinding>(holder.itemView)
            ?: return
        val data = mLineup ?: return
        // A missing set value is passed to the item adapter as 0.
        val set = if (rankPosition == -1) {
            data.set
        } else {
            data.extras?.get(rankPosition)?.set
        } ?: 0

        val varietyMap = data.userInfos ?: HashMap()
        val types = data.getTypes(rankPosition)
        data.getChars(rankPosition)

        val taozouList = data.getTaozouList(rankPosition)
        val baoweiList = data.getBaoweiList(rankPosition)
        val aoyuList = data.getAoyuList(rankPosition)
        val forbids = data.getForbids(rankPosition)
        val maProtectionForbids = data.getMaProtectionForbids(rankPosition)
        val originPrices = if (rankPosition == -1) {
            // In top-level mode a null originPrices ends the bind at once, leaving the row as it
            // was last bound.
            data.originPrices ?: return
        } else {
            data.extras?.get(rankPosition)?.originPrices ?: ArrayList()
        }
        val lineup = if (rankPosition == -1) {
            data.lineup ?: ArrayList()
        } else {
            data.extras?.get(rankPosition)?.lineup ?: ArrayList()
        }
        val totalNums = if (rankPosition == -1) {
            data.totalNums ?: ArrayList()
        } else {
            data.extras?.get(rankPosition)?.totalNums ?: ArrayList()
        }

        // A row past the end of types shows an empty name.
        val type: String = types.getOrNull(position) ?: ""

        val taozou: ArrayList<LineupRes> =
            if (taozouList.size > position) taozouList[position] else ArrayList()

        val baowei: ArrayList<ArrayList<LineupRes>> = arrayListOf<ArrayList<LineupRes>>().apply {
            baoweiList.forEachIndexed { index, list ->
                if (list.size > position) {
                    add(list[position])
                }
            }
        }

        val aoyu: ArrayList<ArrayList<LineupRes>> = arrayListOf<ArrayList<LineupRes>>().apply {
            aoyuList.forEachIndexed { index, list ->
                if (list.size > position) {
                    add(list[position])
                }
            }
        }

        val itemMaProtectionForbids = arrayListOf<Int>().apply {
            maProtectionForbids.forEachIndexed { index, ma ->
                if (ma.size > position) {
                    add(ma[position])
                }
            }
        }

        val itemForbids = arrayListOf<Int>().apply {
            forbids.forEachIndexed { index, i ->
                if (i.size > position) {
                    add(i[position])
                }
            }
        }

        // The row stays hidden unless a forbids list has 0 at this index; with no forbids lists at
        // all it is hidden. For example, forbids [[1,0],[1,1]] at position 1 makes the row
        // visible.
        var isForbid: Boolean = true
        forbids.forEachIndexed { index, i ->
            if (i.size > position && i[position] == 0) {
                isForbid = false
            }
        }
        binding.root.layoutParams.height = if (isForbid) 0 else ViewGroup.LayoutParams.WRAP_CONTENT

        val point: ArrayList<Int> = arrayListOf<Int>().apply {
            points.forEachIndexed { index, pl ->
                if (pl.size > position) {
                    add(pl[position])
                }
            }
        }

        val totalNum: ArrayList<Int> = arrayListOf<Int>().apply {
            totalNums.forEachIndexed { index, pl ->
                if (pl.size > position) {
                    add(pl[position])
                }
            }
        }

        binding.characterName.text = type

        val adapter: GoodsPointItemAdapter = if (pointItemAdapters.size > position) {
            pointItemAdapters[position]
        } else {
            // Pads the list up to this index. For example, with size 2 and position 4, three
            // adapters are added and index 4 is used.
            while (pointItemAdapters.size <= position) pointItemAdapters.add(GoodsPointItemAdapter())
            pointItemAdapters[position]
        }


        // Applies one shared value to every item in the row, but only if all non-zero points
        // agree. For example, [0,3,3] calls updatePoint(3), while [3,5] returns at 5. If every
        // point is 0, nothing changes.
        binding.apply.setOnClickListener {
            var applyPoint = 0
            adapter.getPoints().forEach { p ->
                if (applyPoint != 0 && p != 0 && p != applyPoint) return@setOnClickListener
                if (p != 0) {
                    applyPoint = p
                }
            }
            if (applyPoint != 0) {
                adapter.updatePoint(applyPoint)
            }
        }

        binding.types.adapter = adapter
        // Removing before adding keeps a recycled list from being listed twice and moves it to the
        // end.
        if (contentRc.contains(binding.types)) {
            contentRc.remove(binding.types)
        }
        contentRc.add(binding.types)
        // A freshly bound row jumps to the offset last recorded from any list, so it lines up with
        // the others.
        scrollToPositionWithOffset(binding.types)
        val priceString: ArrayList<String> = arrayListOf<String>().apply {
            originPrices.forEachIndexed { index, pl ->
                if (pl.size > position) {
                    add(pl[position].toString())
                }
            }
        }

        val lineups: ArrayList<ArrayList<LineupRes>> = arrayListOf<ArrayList<LineupRes>>().apply {
            lineup.forEachIndexed { index, r ->
                if (r.size > position) {
                    add(r[position])
                }
            }
        }

        // The row's column of point values and of forbids goes to the item adapter together with
        // the width and set.
        adapter.setData(rcWidth, set, point, itemForbids)
        // Runs on every bind, so every list in contentRc gets its sync listener set up again each
        // time.
        scrollSync()
    }

    /**
     * Kept as one instance so removeOnScrollListener in scrollSync can find and drop it.
     */
    private val headScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            calPositionAndOffset(recyclerView)
            contentRc.forEach {
                scrollToPositionWithOffset(it)
            }
        }
    }

    /**
     * 滚动联动
     */
    private fun scrollSync() {
        // The header listener is removed before it is added again, so headRc holds only one.
        headRc?.removeOnScrollListener(headScrollListener)
        headRc?.addOnScrollListener(headScrollListener)
        for (rc in contentRc) {
            // Clears every listener on the row list, not only earlier sync listeners, so each list
            // ends with just this one.
            rc.clearOnScrollListeners()
            rc.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The list that scrolled becomes the source: its position is recorded, then
                    // the header and all other row lists are moved to it.
                    calPositionAndOffset(recyclerView)
                    headRc?.let {
                        scrollToPositionWithOffset(it)
                    }
                    val view = rc
                    for (item in contentRc) {
                        if (view != item) {
                            scrollToPositionWithOffset(item)
                        }
                    }
                }
            })
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun getItemCount() = count

    /**
     * Returns one list of points per item adapter, in row-position order.
     */
    fun getPoints() = ArrayList<ArrayList<Int>>().apply {
        pointItemAdapters.forEach {
            add(it.getPoints())
        }
    }

    /**
     * Shared by all lists. It is written by calPositionAndOffset and read by
     * scrollToPositionWithOffset.
     */
    private var currentPosition: Int = 0
    private var currentOffset: Int = 0
    /**
     * Records the first visible item and the x position of its left edge, which is negative when
     * that item is partly scrolled out. For example, a left edge at -30 gives an offset of -30.
     * When no view exists for that position, the offset is 0.
     */
    fun calPositionAndOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        currentPosition = m.findFirstVisibleItemPosition()
        val v = m.findViewByPosition(currentPosition)
        val firstItemBottom: Int = v?.left ?: 0
        currentOffset = firstItemBottom
    }

    /**
     * Every list given here shows the same first item at the same left offset. The cast needs a
     * LinearLayoutManager on the list.
     */
    fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        m.scrollToPositionWithOffset(currentPosition, currentOffset)
    }
}
