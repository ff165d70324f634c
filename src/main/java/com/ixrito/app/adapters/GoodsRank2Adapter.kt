/*
 * Shows one row per type of a Lineup, read from the top-level fields when rankPosition is -1 and
 * otherwise from data.extras[rankPosition]. setData must run first: it stores the lineup, finds
 * the character columns that no type is matched with and resets the rows. onBindViewHolder takes
 * this row's entry from each per-character list, drops those columns and passes the result to a
 * reused GoodsRank2PriceAdapter and, when the row is expanded, to rankDetails. Every row's
 * horizontal list and the header list share currentPosition/currentOffset, so scrolling one moves
 * them all.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupRes
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getAoyuList
import com.ixrito.app.tools.getBaoweiList
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.getMaProtectionForbids
import com.ixrito.app.tools.getTaozouList
import com.ixrito.app.tools.getTypes
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsRank2ItemBinding
import kotlin.math.abs

class GoodsRank2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row count, the size of getTypes at the last setData call; getItemCount returns it.
     */
    private var count: Int = 0

    /**
     * Width handed to every price adapter's setData.
     */
    private var rcWidth: Int = 0

    private var rankGoodStatus: String? = null

    private var isAdmin: Boolean = false

    /**
     * -1 means no selection; setData resets both and updateData sets them, and only the row whose
     * position equals typePosition gets true for the selected flag in rankDetails.
     */
    private var typePosition = -1
    private var charPosition = -1

    /**
     * -1 selects the Lineup's own fields; any other value indexes data.extras for every per-rank
     * lookup in this class.
     */
    private var rankPosition = -1
    private var mLineup: Lineup? = null

    private var headRc: RecyclerView? = null

    /**
     * Shared scroll state: the first visible item and its left edge in pixels, written by
     * calPositionAndOffset and applied to lists by scrollToPositionWithOffset.
     */
    private var currentOffset = 0

    private var currentPosition = 0

    /**
     * Character column indices hidden in every row, kept ascending because they are added in index
     * order.
     */
    private val charForbids = ArrayList<Int>()

    var rankDetailsListener: RankDetailsListener? = null

    /**
     * One price adapter per row position, created on first bind and reused until setData clears
     * the list.
     */
    private val rankPriceAdapters = ArrayList<GoodsRank2PriceAdapter>()

    /**
     * Positions whose details panel is expanded, toggled by the click listeners; setData does not
     * clear it.
     */
    private val openItem = ArrayList<Int>()

    /**
     * Header list kept in horizontal step with the rows; when null, scrolling is synced only
     * between rows.
     */
    fun setHeadRc(typeRc: RecyclerView?) {
        this.headRc = typeRc
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        width: Int,
        rankPosition: Int,
        data: Lineup,
        admin: Boolean,
        status: String?
    ) {
        this.rankPosition = rankPosition
        this.rankGoodStatus = status
        mLineup = data
        isAdmin = admin
        typePosition = -1
        charPosition = -1
        val oldCount = count
        count = getTypes(data, rankPosition).size
        val character = if (rankPosition == -1) {
            data.characters ?: arrayListOf()
        } else {
            data.extras?.get(rankPosition)?.characters ?: arrayListOf()
        }
        charForbids.clear()
        // Outer forbids entries are characters and inner entries types. A column is hidden when
        // none of its entries is 0, e.g. [[1,1],[0,1]] gives charForbids = [0].
        getForbids(data, rankPosition).forEachIndexed { index, ints ->
            //0是配，1是不配
            if (ints.filter { f ->
                    f == 0
                }.isEmpty() && character.size > index) {
                charForbids.add(index)
            }
        }
        // The price adapters are made again for the new data, so they take its isTedian.
        rankPriceAdapters.clear()
        // The old rows are removed and the new ones, one per type, inserted.
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, count)
        rcWidth = width
    }

    /**
     * Replaces the lineup and the selection, then rebinds only the row at typePosition.
     */
    fun updateData(data: Lineup, typePosition: Int, charPosition: Int) {
        mLineup = data
        this.typePosition = typePosition
        this.charPosition = charPosition
        notifyItemChanged(typePosition)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_goods_rank2_item,
            parent,
            false
        )
        // The holder keeps only the view; the binding is looked up again from itemView on each
        // bind.
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding =
            DataBindingUtil.getBinding<ListGoodsRank2ItemBinding>(holder.itemView) ?: return

        // Nothing is drawn until setData has stored a lineup.
        val data = mLineup ?: return
        //配置人数
        val set = if (rankPosition == -1) {
            data.set ?: 0
        } else {
            data.extras?.get(rankPosition)?.set ?: 0
        }
        //是否特典
        val isTedian = if (rankPosition == -1) {
            data.isTedian ?: false
        } else {
            data.extras?.get(rankPosition)?.isTedian ?: false
        }
        //预计卖出
        val estimatedDiscount = data.estimatedDiscount ?: 0F
        //实际卖出
        val discounts = data.discounts ?: 0F
        //用户信息
        val userInfo = data.userInfos ?: HashMap()

        val types = getTypes(data, rankPosition)
        val originalChars = getChars(data, rankPosition)
        val stringListType = object : TypeToken<ArrayList<String>>() {}.type
        // Forbidden columns are removed from character below, while originalChars goes to
        // rankDetails as getChars returned it.
        val character =
            Utils.deepCopy(originalChars, stringListType) as ArrayList<String>
        val taozouList =
            data.getTaozouList(rankPosition).clone() as ArrayList<ArrayList<LineupRes>>
        val baoweiList =
            data.getBaoweiList(rankPosition).clone() as ArrayList<ArrayList<ArrayList<LineupRes>>>
        val aoyuList =
            data.getAoyuList(rankPosition).clone() as ArrayList<ArrayList<ArrayList<LineupRes>>>
        val forbids =
            getForbids(data, rankPosition).clone() as ArrayList<ArrayList<Int>>
        val maForbids =
            data.getMaProtectionForbids(rankPosition).clone() as ArrayList<ArrayList<Int>>
        val originPrices =
            (if (rankPosition == -1) {
                // Here a main lineup without originPrices leaves the row unbound, while an extras
                // entry falls back to an empty list.
                data.originPrices ?: return
            } else {
                data.extras?.get(rankPosition)?.originPrices ?: ArrayList()
            }).clone() as ArrayList<ArrayList<Float>>

        val finalPrices =
            (if (rankPosition == -1) {
                data.finalPrices_1 ?: return
            } else {
                data.extras?.get(rankPosition)?.finalPrices_1 ?: ArrayList()
            }).clone() as ArrayList<ArrayList<Float>>

        val lineup =
            (if (rankPosition == -1) {
                data.lineup ?: arrayListOf()
            } else {
                data.extras?.get(rankPosition)?.lineup ?: arrayListOf()
            }).clone() as ArrayList<ArrayList<ArrayList<LineupRes>>>
        val totalNums =
            (if (rankPosition == -1) {
                data.totalNums ?: arrayListOf()
            } else {
                data.extras?.get(rankPosition)?.totalNums ?: arrayListOf()
            }).clone() as ArrayList<ArrayList<Int>>

        // Stays true unless some character has 0 at this type; an empty forbids list therefore
        // leaves the row hidden.
        var isForbid = true

        // One entry per character that has a value for this type, e.g. [1,0,1] makes the row
        // visible.
        val pForbids = ArrayList<Int>()
        forbids.forEach { ints ->
            if (ints.size > position) {
                ints[position].let { f ->
                    pForbids.add(f)
                    if (f == 0) {
                        isForbid = false
                    }
                }
            }

        }
        // A forbidden row is hidden by giving it zero height, since the row count stays the same.
        binding.root.layoutParams.height = if (isForbid) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        //种类
        val type = if (types.size > position) types[position] else ""
        // taozouList is indexed by type first, unlike the lists below, which are indexed by
        // character first.
        val pTaozouList =
            if (taozouList.size > position) ArrayList(taozouList[position]) else ArrayList()
        val pBaoweiList = ArrayList<ArrayList<LineupRes>>()
        baoweiList.forEach {
            if (it.size > position) {
                pBaoweiList.add(it[position])
            }
        }
        val pAoyuList = ArrayList<ArrayList<LineupRes>>()
        aoyuList.forEach {
            if (it.size > position) {
                pAoyuList.add(it[position])
            }
        }
        val pMaForbids = ArrayList<Int>()
        maForbids.forEach {
            if (it.size > position) {
                pMaForbids.add(it[position])
            }
        }
        val pTotalNums = ArrayList<Int>()
        totalNums.forEach {
            if (it.size > position) {
                pTotalNums.add(it[position])
            }
        }
        val prices = ArrayList<String>()
        originPrices.forEach {
            if (it.size > position) {
                prices.add(it[position].toString())
            }
        }
        val finPrices = ArrayList<String>()
        finalPrices.forEach {
            if (it.size > position) {
                finPrices.add(it[position].toString())
            }
        }
        val toList = ArrayList<ArrayList<LineupRes>>()
        lineup.forEach {
            if (it.size > position) {
                toList.add(it[position])
            }
        }
        //把人物相关的频道都给删除掉
        charForbids.reversed().forEach { p ->
            if (prices.size > p) {
                prices.removeAt(p)
            }
            if (finPrices.size > p) {
                finPrices.removeAt(p)
            }
            if (pTotalNums.size > p) {
                pTotalNums.removeAt(p)
            }
            if (pForbids.size > p) {
                pForbids.removeAt(p)
            }
            if (character.size > p) {
                character.removeAt(p)
            }
            if (pMaForbids.size > p) {
                pMaForbids.removeAt(p)
            }
            if (pTaozouList.size > p) {
                pTaozouList.removeAt(p)
            }
            if (pBaoweiList.size > p) {
                pBaoweiList.removeAt(p)
            }
            if (pAoyuList.size > p) {
                pAoyuList.removeAt(p)
            }
            if (toList.size > p) {
                toList.removeAt(p)
            }
        }
        binding.characterName.text = type
        // For example, set 3 gives "/3"; zero or negative set shows no total.
        val suffix = if (set <= 0) "" else "/$set"
        //最小成配数，0视为未设置
        var minCount = 0
        toList.forEach {
            if (minCount == 0 || it.size < minCount) {
                minCount = it.size
            }
        }
        binding.characterPrice.text = "已成配" + minCount + suffix
        //判断是否创建了对应的位置的adapter
        val rankPriceAadpter = if (rankPriceAdapters.size > position) {
            rankPriceAdapters[position]
        } else {
            while (rankPriceAdapters.size <= position) rankPriceAdapters.add(GoodsRank2PriceAdapter(isTedian))
            rankPriceAdapters[position]
        }
        binding.types.adapter = rankPriceAadpter
        rankPriceAadpter.setData(
            rcWidth,
            set,
            estimatedDiscount,
            discounts,
            prices,
            finPrices,
            pTotalNums,
            pForbids,
            rankGoodStatus
        )
        rankDetailsListener?.let {
            binding.rankDetails.setListener(it)
        }
        // Expanded rows fill rankDetails in a posted task that runs after the visibility change.
        if (openItem.contains(position)) {
            binding.rankDetails.visibility = View.VISIBLE
            binding.rankDetails.post {
                binding.rankDetails.setData(
                    data.workname ?: "",
                    type,
                    set,
                    pForbids,
                    pMaForbids,
                    pTotalNums,
                    originalChars,
                    character,
                    pTaozouList,
                    pBaoweiList,
                    pAoyuList,
                    toList,
                    userInfo,
                    position,
                    isAdmin,
                    typePosition == position,
                    charPosition
                )
            }
            binding.arrow.setImageResource(R.drawable.ic_rank_arrow_up)
        } else {
            binding.rankDetails.visibility = View.GONE
            binding.arrow.setImageResource(R.drawable.ic_rank_arrow_down)
        }
        // Turns a short tap on the horizontal list into a click, so the click listener below can
        // toggle the row.
        rVClick(binding.types)
        binding.types.setOnClickListener {
            if (openItem.contains(position)) {
                openItem.remove(position)
            } else {
                openItem.add(position)
            }
            notifyItemChanged(position)
        }
        binding.root.setOnClickListener {
            if (openItem.contains(position)) {
                openItem.remove(position)
            } else {
                openItem.add(position)
            }
            notifyItemChanged(position)
        }
        // Each row's list is kept once; removing it first prevents duplicates when a view is bound
        // again.
        if (contentRc.contains(binding.types)) {
            contentRc.remove(binding.types)
        }
        contentRc.add(binding.types)
        // A newly bound list takes the shared offset, then the scroll listeners are attached
        // again.
        scrollToPositionWithOffset(binding.types)
        scrollSync()
    }

    //解决滑动体验问题，也可以利用滑动时间
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    private fun rVClick(recyclerView: RecyclerView) {
        // Touch-down offset and time, kept per list and read on touch-up.
        var momScrollOffset = 0
        var momScrollOffStart = 0L
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    momScrollOffset =
                        recyclerView.computeHorizontalScrollOffset()
                    momScrollOffStart = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    val netOffset =
                        recyclerView.computeHorizontalScrollOffset() - momScrollOffset

                    val touchDuration = System.currentTimeMillis() - momScrollOffStart

                    // Less than 2 px of scrolling within 200 ms counts as a tap; the listener
                    // returns false, so the list still handles the drag itself.
                    if (abs(netOffset) < 2 && touchDuration < 200) {
                        v.performClick()
                    }
                }
            }
            false
        }
    }


    /**
     * When the header scrolls, its position becomes the shared state and every row list is moved
     * to match.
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
     * Removing the header listener before adding it keeps a single copy however many rows are
     * bound.
     */
    private fun scrollSync() {
        //head同步
        headRc?.removeOnScrollListener(headScrollListener)
        headRc?.addOnScrollListener(headScrollListener)

        contentRc.forEach { view ->
            view.clearOnScrollListeners()
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    calPositionAndOffset(recyclerView)
                    //head
                    headRc?.let { scrollToPositionWithOffset(it) }
                    contentRc.forEach {
                        if (view != it) {
                            scrollToPositionWithOffset(it)
                        }
                    }
                }
            })
        }
    }


    override fun getItemCount(): Int {
        return count
    }

    /**
     * Requires a LinearLayoutManager, since the cast fails otherwise.
     */
    fun calPositionAndOffset(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        //得到该View的数组位置
        currentPosition = layoutManager.findFirstVisibleItemPosition()
        //获取可视的第一个view
        val topView = layoutManager.findViewByPosition(currentPosition)
        //获取与该view的左边偏移量
        currentOffset = topView?.left ?: 0
    }


    /**
     * 自动滑动错位问题
     */
    fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        // Applies the shared pair, so -40 puts the same item 40 px past the left edge again.
        val mLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        mLayoutManager
            .scrollToPositionWithOffset(currentPosition, currentOffset)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val contentRc = ArrayList<RecyclerView>()

}
