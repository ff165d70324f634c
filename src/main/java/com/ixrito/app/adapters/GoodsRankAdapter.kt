/*
 * Binds one row per role of a Lineup, showing each role's name, its summed price, a horizontal
 * list of per-column prices and an expandable details panel. setData chooses either the Lineup's
 * own fields or one extras entry by rankPosition and rebuilds the role list, and onBindViewHolder
 * reads from that same source for every row. Each row's horizontal list is registered in contentRc
 * and, with the header list from setHeadRc, shares currentPosition and currentOffset. Scrolling
 * any one of these lists moves all the others to the same first item and pixel offset. The header
 * only joins the sync once a row binds after setHeadRc.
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
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.ixrito.R
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.getMaProtectionForbids
import com.ixrito.app.tools.getTypes
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsRankItemBinding
import kotlin.math.abs

class GoodsRankAdapter (): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Source for every bind; while it is null, onBindViewHolder returns without touching the row.
     */
    private var mLineup: Lineup? = null
    // 框架嵌套，偏移量对齐
    private var headRc: RecyclerView? = null
    /**
     * Horizontal price lists of bound rows, each held once, all kept scrolled together with the
     * header.
     */
    private var contentRc = ArrayList<RecyclerView>()
    /**
     * Shared scroll state: index of the first visible item and its left edge in pixels, written by
     * calPositionAndOffset and applied by scrollToPositionWithOffset.
     */
    private var currentPosition = 0
    private var currentOffset = 0
    /**
     * -1 selects the Lineup's own fields; any other value indexes data.extras.
     */
    private var rankPosition = -1
    private var typePosition = -1
    /**
     * Row whose details panel gets true as the last setData argument.
     */
    private var charPosition = -1
    var rankDetailsListener: RankDetailsListener? = null
    private var isAdmin = false

    private var roles: ArrayList<Role> = ArrayList()

    /**
     * Width handed to every row's GoodsRankPriceAdapter.
     */
    private var rcWidth = 0

    /**
     * One price adapter per row position, created on demand and reused across binds.
     */
    private var rankPriceAdapters: ArrayList<GoodsRankPriceAdapter> = ArrayList()
    /**
     * Positions whose details panel is expanded; toggled by clicks on the row or on its price
     * list.
     */
    private var openItem: ArrayList<Int> = ArrayList()

    fun setHeadRc(typeRc: RecyclerView) {
        headRc = typeRc
    }

    fun setData(
        width: Int,
        rankPosition: Int,
        data: Lineup,
        admin: Boolean
    ) {
        this.rankPosition = rankPosition
        this.mLineup = data
        isAdmin = admin
        // A new lineup starts with no row flagged by updateData.
        typePosition = -1
        charPosition = -1

        // Character ids come from the source chosen by rankPosition, e.g. rankPosition 2 reads
        // data.extras[2].characters.
        val cid = if (rankPosition == -1) {
            data.characters ?: ArrayList()
        } else {
            data.extras?.get(rankPosition)?.characters ?: ArrayList()
        }
        val chars = Utils.getCharsFromCid(data.workname, cid, SharedPreferencesUtil.getGroupId())
        // Taken before roles is replaced so the removal notice covers the rows the list was
        // showing.
        val oldCount = roles.size
        roles = Utils.createRoleList(data.workname, chars) ?: ArrayList()

        // The old rows are removed and the new ones, one per role, inserted.
        this.notifyItemRangeRemoved(0, oldCount)
        this.notifyItemRangeInserted(0, roles.size)

        rcWidth = width
    }

    /**
     * Only the row at charPosition is rebound, so it picks up the new data and the details flag;
     * other rows keep their last binding until they rebind.
     */
    fun updateData(data: Lineup, typePosition: Int, charPosition: Int) {
        mLineup = data
        this.typePosition = typePosition
        this.charPosition = charPosition
        this.notifyItemChanged(charPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_goods_rank_item,
            parent,
            false
        )

        return ViewHolder(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListGoodsRankItemBinding>(holder.itemView) ?: return
        val data = mLineup ?: return

        val set = if (rankPosition == -1) {
            data.set ?: 0
        } else {
            data.extras?.get(rankPosition)?.set ?: 0
        }
        val types = data.getTypes(rankPosition)
        data.getChars(rankPosition)
        val forbids = data.getForbids(rankPosition)
        val maProtectionForbids = data.getMaProtectionForbids(rankPosition)

        // 部分参数
        val itemMaProtectionForbids = if (maProtectionForbids.size > position) {
            maProtectionForbids[position]
        } else {
            null
        }

        val itemForbids = if (forbids.size > position) {
            forbids[position]
        } else {
            null
        }

        if (itemForbids != null) {
            // is All No
            val noNum = try {
                itemForbids.count { i -> i == 0 }
            } catch (e: Exception) {
                0
            }
            // A row whose forbids has no zero entry is hidden and left unbound, e.g. [1, 1] hides
            // it while [1, 0] shows it; an exception while counting also yields 0 and hides the
            // row.
            if (noNum == 0) {
                binding.root.visibility = View.GONE
                return
            } else {
                binding.root.visibility = View.VISIBLE
            }
        }

        val originPrices = if (rankPosition == -1) {
            // When the top-level originPrices is null the bind stops here, leaving the recycled
            // view's old content.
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

        val itemTotalNums = if (totalNums.size > position) {
            totalNums[position]
        } else {
            ArrayList()
        }

        val itemLineup = if (lineup.size > position) {
            lineup[position]
        } else {
            ArrayList()
        }

        val userInfo = data.userInfos ?: HashMap()

        // Each row's price is the sum of its column prices to two decimals, e.g. [1.5, 2.25] shows
        // as ¥3.75.
        val price = originPrices.map {
            String.format("%.2f", it.sum())
        }

        if (roles.size > position) {
            binding.characterName.text = roles[position].name
        }

        if (price.size > position) {
            binding.characterPrice.text = "¥" + price[position]
        }

        // 类别价格列表部分
        val rankPriceAdapter = if (rankPriceAdapters.size > position) {
            rankPriceAdapters[position]
        } else {
            // Grows the list up to this position, e.g. size 2 and position 4 adds three adapters.
            while (rankPriceAdapters.size <= position) rankPriceAdapters.add(GoodsRankPriceAdapter())
            rankPriceAdapters[position]
        }

        binding.types.adapter = rankPriceAdapter

        // Removing first keeps a recycled list in contentRc only once; it is then moved to the
        // shared position so it lines up with the header.
        if (contentRc.contains(binding.types)) {
            contentRc.remove(binding.types)
        }
        contentRc.add(binding.types)
        scrollToPositionWithOffset(binding.types)

        // The row's prices are mapped into new strings, so dropping columns below leaves
        // originPrices unchanged.
        val newPrice = originPrices.clone() as ArrayList<ArrayList<Float>>
        val priceString = if (newPrice.size > position) {
            ArrayList(newPrice[position].map { i -> i.toString() })
        } else {
            ArrayList()
        }
        // 处理不可选中的选项
        if (forbids.size >= priceString.size && forbids.size > 0) {
            // Walk backwards so removing a column does not shift the ones still to check
            for (i in forbids[0].size - 1 downTo 0) {
                // A column is dropped when no forbids row has 0 at it, e.g. forbids [[1,0],[1,1]]
                // drops column 0 and keeps column 1.
                var isNo = true
                forbids.forEach {
                    if (it[i] == 0) {
                        isNo = false
                    }
                }
                if (isNo && priceString.size > i) {
                    priceString.removeAt(i)
                }
            }
        }

        // The fourth argument gives, per column, how many entries this row's lineup holds.
        rankPriceAdapter.setData(rcWidth, set, priceString, ArrayList(itemLineup.map { it.size }), itemForbids)

        binding.roleCardView.setColor(roles[position].colors)

        if (rankDetailsListener != null) {
            binding.rankDetails.setListener(rankDetailsListener!!)
        }

        // 详细部分
        if (openItem.contains(position)) {
            binding.rankDetails.visibility = View.VISIBLE
            // The panel data is queued with post, so it is set after this bind returns.
            with(binding.rankDetails) {
                post {
                    setData(
                        set,
                        itemForbids,
                        itemMaProtectionForbids,
                        itemTotalNums,
                        types,
                        itemLineup,
                        userInfo,
                        position,
                        isAdmin,
                        charPosition == position
                    )
                }
            }
            binding.arrow.setImageResource(R.drawable.ic_rank_arrow_up)
        } else {
            binding.rankDetails.visibility = View.GONE
            binding.arrow.setImageResource(R.drawable.ic_rank_arrow_down)
        }

        // Lets a short tap on the horizontal list reach its click listener below.
        rVClick(binding.types)

        // Both listeners capture the position at bind time, and each toggle rebinds only this row.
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

        scrollSync()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun rVClick(recyclerView: RecyclerView) {
        var momScrollOffset = 0
        var momScrollOffStart = 0.toLong()
        var length = 0
        var offsetTime = 0.toLong()
        // Press and release offsets and times are kept per list in the captured locals above.
        recyclerView.setOnTouchListener { v, sc ->
            when(sc.action) {
                MotionEvent.ACTION_DOWN -> {
                    momScrollOffset = recyclerView.computeHorizontalScrollOffset()
                    momScrollOffStart = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    length = recyclerView.computeHorizontalScrollOffset() - momScrollOffset
                    offsetTime = System.currentTimeMillis() - momScrollOffStart
                    // A release counts as a tap when the list moved under 2 px within 200 ms, e.g.
                    // a 50 px drag is a scroll; performClick then runs the types click listener.
                    if (abs(length) < 2 && offsetTime < 200) {
                        v.performClick()
                    }
                }
            }
            // Returning false leaves the touch to RecyclerView, so dragging still scrolls the
            // list.
            false // 不消费事件
        }
    }

    /**
     * Kept as one instance so scrollSync can remove it before adding it again; a header scroll
     * records the header's position and applies it to every row list.
     */
    private val headScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            calPositionAndOffset(recyclerView)
            for (rc in contentRc) {
                scrollToPositionWithOffset(rc)
            }
        }
    }

    private fun scrollSync() {
        // The header listener is removed before it is added again, so headRc holds only one.
        headRc?.removeOnScrollListener(headScrollListener)
        headRc?.addOnScrollListener(headScrollListener)
        for (rc in contentRc) {
            // Each content list's listeners are replaced on every bind, so each has exactly one,
            // which records its own position and applies it to the header and every other list.
            rc.clearOnScrollListeners()
            rc.addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    calPositionAndOffset(recyclerView)
                    headRc?.let { scrollToPositionWithOffset(it) }
                    for (rc2 in contentRc) {
                        if (rc != rc2) {
                            scrollToPositionWithOffset(rc2)
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return roles.size
    }


    fun calPositionAndOffset(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // With no child at the found position the offset falls back to 0. The layout manager must
        // be a LinearLayoutManager or the cast throws.
        currentPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(currentPosition)
        // The offset is the first visible child's left edge, e.g. item 3 at left -40 makes every
        // synced list show item 3 shifted 40 px left.
        currentOffset = firstVisiableChildView?.left ?: 0
    }

    /**
     * Applies the last recorded position and offset to the given list, which also needs a
     * LinearLayoutManager.
     */
    fun scrollToPositionWithOffset(recyclerView: RecyclerView) {
        val m = recyclerView.layoutManager as LinearLayoutManager
        m.scrollToPositionWithOffset(currentPosition, currentOffset)
    }
}
