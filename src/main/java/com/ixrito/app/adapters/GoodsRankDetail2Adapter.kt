/*
 * A RecyclerView adapter that shows the ranked users of one entry as square cells and reports
 * clicks on them with the entry's typePosition and charPosition. setData replaces the rows and
 * keeps a snapshot of them. While setMove(true) is on, long-press drag reorders the working list
 * through the ItemTouchHelper callback attached in onAttachedToRecyclerView. cancelMove restores
 * the snapshot, and getData reads the users in the current order. setMove and setChengpei only
 * change flags that onBindViewHolder reads, so each of them rebinds every row.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.RankRvData
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.utilities.LogUtil
import com.ixrito.databinding.ListGoodsRankDetailBinding

class GoodsRankDetail2Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Working list that rows are bound from; drags reorder it in place.
     */
    private var dataSet = arrayListOf<RankRvData>()
    /**
     * Snapshot from the last setData, kept as its own copy so drags never change it; cancelMove
     * restores from it.
     */
    private var dataSetOriginal = arrayListOf<RankRvData>()
    private var charPosition = 0
    private var typePosition = 0
    /**
     * Width and height of each cell in pixels; each setData replaces it.
     */
    private var iconSize = getDp(30f)
    /**
     * Count of leading positions that can show the chengpei view while isChengpei is set; for
     * example 3 allows positions 0, 1 and 2.
     */
    private var chengpeiNum: Int = 0
    /**
     * Move mode: enables long-press drag, shows the drag mask on user cells and stops user clicks
     * from being reported.
     */
    private var isMove = false
    private var isChengpei = false

    var rankDetailsListener: RankDetailsListener? = null
    var rankDetailsMoveListener: RankDetailsMoveListener? = null


    /**
     * Both lists are new copies of data, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setData(index: Int, typePosition: Int, data: ArrayList<RankRvData>, iconSize: Int) {
        this.charPosition = index
        this.typePosition = typePosition
        this.iconSize = iconSize
        val oldCount = dataSet.size
        dataSet.clear()
        dataSet = ArrayList(data)
        dataSetOriginal = ArrayList(data)
        // The old rows are announced as removed and the new ones as inserted, so a list of another
        // length keeps the view's count in step.
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, dataSet.size)
    }

    fun setMove(isMove: Boolean) {
        this.isMove = isMove
        notifyItemRangeChanged(0, dataSet.size)
    }

    fun setChengpei(isChengpei: Boolean, chengpeiNum: Int) {
        this.isChengpei = isChengpei
        this.chengpeiNum = chengpeiNum
        notifyItemRangeChanged(0, dataSet.size)
    }

    /**
     * Rows are notified as changed, not moved, so every position is redrawn with the restored
     * order; drags only reorder, so the count stays the same.
     */
    fun cancelMove() {
        dataSet.clear()
        dataSet = ArrayList(dataSetOriginal)
        notifyItemRangeChanged(0, dataSet.size)
    }

    /**
     * Users in the order now shown, skipping every row whose user is null.
     */
    fun getData(): ArrayList<LineupRes> {
        return ArrayList(dataSet.mapNotNull { it.user })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListGoodsRankDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_goods_rank_detail,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder keeps only the root view, so the binding is read back from it; if there is
        // none, the row is left unbound.
        val binding = DataBindingUtil.getBinding<ListGoodsRankDetailBinding>(holder.itemView) ?: return
        val data = dataSet[position]

        // set root size

        val rootParams = binding.root.layoutParams
        rootParams.width = iconSize
        rootParams.height = iconSize


        // set frame bg

        if (data.isMySelf && !data.showOver) {
            binding.frame.setBackgroundResource(R.drawable.shape_orange_round_stroke)
        } else {
            binding.frame.background = null
        }


        // set card size

        val size = getDp(if (data.isChaopei) 24f else 28f)
        val frameParams = binding.frame.layoutParams
        frameParams.width = getDp(2f) + size
        frameParams.height = getDp(2f) + size

        val avatarParams = binding.avatar.layoutParams
        avatarParams.width = size
        avatarParams.height = size

        val maskParams = binding.mask.layoutParams
        maskParams.width = size
        maskParams.height = size


        // show card and over card

        if (data.showOver) {
            binding.avatar.setBackgroundResource(if (data.isPageOver) R.drawable.shape_orange10_round else R.drawable.shape_black10_round)
            binding.avatar.setOverData("+${data.overCount}", data.isPageOver)
        } else if (data.user == null) {
            binding.avatar.setBackgroundResource(R.drawable.shape_line_round)
            binding.avatar.setOverData("", data.isPageOver)
        } else {
            binding.avatar.background = null
            binding.avatar.setData(
                data.user!!.avatarUrl,
                data.user!!.username,
                data.user!!.colorInt
            )
        }


        // set mask

        binding.mask.visibility = if (!data.showMask && (data.showOver || !isMove || data.user == null)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (data.showMask && !isMove) {
            if (data.isChaopei) {
                binding.mask.setBackgroundResource(R.drawable.shape_black40_round)
            } else {
                binding.mask.setBackgroundResource(R.drawable.shape_white70_round)
            }
        } else if (!data.showOver && isMove && data.user != null) {
            binding.mask.setBackgroundResource(R.drawable.shape_black40_round)
            binding.mask.setImageResource(R.drawable.ic_rank_drag)
        } else {
            binding.mask.background = null
            binding.mask.setImageDrawable(null)
        }


        // set chengpei

        binding.chengpei.visibility = if (isChengpei && position < chengpeiNum && data.user != null && !data.showOver) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // click loads more or reports the selected user

        binding.frame.setOnClickListener {
            LogUtil.e("rank click: type position: $typePosition, char position: $charPosition")
            if (data.showOver) {
                rankDetailsListener?.onRankDetailsLoadMore(typePosition, charPosition)
            } else if (data.user != null && !isMove) {
                rankDetailsListener?.onRankDetailsClick(data.user!!, typePosition, charPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }


    // drag and move

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach creates a new helper bound to that RecyclerView.
        val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    inner class ItemTouchHelperCallback: ItemTouchHelper.Callback() {

        /**
         * A long press starts a drag only in move mode, so outside it cells cannot be reordered.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return isMove
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions, and swiping is turned off.
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            // Both positions are checked against the list size before indexing.
            if (dataSet.size > fromPosition && dataSet.size > toPosition) {
                val fromData = dataSet[fromPosition]
                val toData = dataSet[toPosition]
                // Placeholder and overflow rows can neither be dragged nor displaced, so they keep
                // their positions.
                if (fromData.user == null || toData.user == null || fromData.showOver || toData.showOver) {
                    return false
                }
                // Reported on every accepted step, with charPosition as the argument.
                rankDetailsMoveListener?.startMove(charPosition)
                val item = dataSet[fromPosition]
                // Removing and then inserting shifts the rows in between by one; for example,
                // moving 0 to 2 in [A,B,C] gives [B,C,A].
                dataSet.removeAt(fromPosition)
                dataSet.add(toPosition, item)
                notifyItemMoved(fromPosition, toPosition)
                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

    }


    /**
     * Told when a drag step reorders this adapter's rows; it receives the adapter's charPosition.
     */
    interface RankDetailsMoveListener {
        fun startMove(typePosition: Int)
    }

}
