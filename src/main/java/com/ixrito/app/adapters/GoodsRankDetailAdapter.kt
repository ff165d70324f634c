/*
 * Shows a row of rank avatar tiles and lets the user reorder them by long-press drag. setData
 * loads the tiles and keeps an untouched copy of their order. setMove turns drag mode on, which
 * changes how tiles are drawn and enables long-press drag in ItemTouchHelperCallback. Each
 * accepted drag step reorders dataSet and calls rankDetailsMoveListener. cancelMove restores the
 * saved order, getData returns the users in the current order, and taps go to rankDetailsListener
 * with the typePosition and charPosition passed to setData.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.RankRvData
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getDp
import com.ixrito.databinding.ListGoodsRankDetailBinding

class GoodsRankDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var rankDetailsListener: RankDetailsListener? = null
    var rankDetailsMoveListener: RankDetailsMoveListener? = null
    /**
     * Holds the order from the last setData call; drags only reorder dataSet, so cancelMove
     * returns to this. Both lists hold the same RankRvData objects.
     */
    private var dataSetOriginal = arrayListOf<RankRvData>()
    private var dataSet = arrayListOf<RankRvData>()
    private var isMove = false
    private var typePosition = 0
    private var charPosition = 0
    /**
     * Width and height applied to every tile on bind; setData replaces it.
     */
    private var iconSize: Int = getDp(30F)

    fun setData(index: Int, charPosition: Int, data: ArrayList<RankRvData>, iconSize: Int) {
        typePosition = index
        this.charPosition = charPosition
        this.iconSize = iconSize
        val oldCount = dataSet.size
        dataSet.clear()
        // A fresh copy, so drags never reorder the caller's list or dataSetOriginal.
        dataSet = arrayListOf<RankRvData>().apply { addAll(data) }
        dataSetOriginal = arrayListOf<RankRvData>().apply { addAll(data) }
        // Notifying removal of the old count and then insertion of the new count makes
        // RecyclerView rebind every row rather than match old rows to new ones.
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, dataSet.size)
    }

    fun setMove(isMove: Boolean) {
        this.isMove = isMove
        // Rebinding every row switches each mask between its normal and drag-icon look.
        notifyItemRangeChanged(0, dataSet.size)
    }

    fun cancelMove() {
        dataSet.clear()
        // Drops the dragged order in favour of the order saved by the last setData.
        dataSet = arrayListOf<RankRvData>().apply { addAll(dataSetOriginal) }
        notifyItemRangeChanged(0, dataSet.size)
    }

    fun getData(): ArrayList<LineupRes> {
        // Tiles without a user, such as "+N" overflow tiles and empty slots, are skipped, so the
        // result can be shorter than getItemCount.
        return arrayListOf<LineupRes>().apply { addAll(dataSet.mapNotNull { it.user }) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_goods_rank_detail, parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListGoodsRankDetailBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        val data = dataSet[position]

        binding.root.layoutParams.apply {
            this.width = iconSize
            this.height = iconSize
        }

        // frame
        binding.frame.apply {
            // Only the current user's own tile gets the orange outline, and an overflow tile never
            // does.
            if (data.isMySelf && !data.showOver) setBackgroundResource(R.drawable.shape_orange_round_stroke)
            else background = null
        }

        // avatar
        if (data.showOver) {
            // Overflow tile: overCount 5 shows "+5", on an orange tint when isPageOver and a dark
            // tint otherwise.
            binding.avatar.setBackgroundResource(if (data.isPageOver) R.drawable.shape_orange10_round else R.drawable.shape_black10_round)
            binding.avatar.setOverData("+${data.overCount}", data.isPageOver)
        } else if (data.user == null) {
            // Empty slot: outlined circle with no text.
            binding.avatar.setBackgroundResource(R.drawable.shape_line_round)
            binding.avatar.setOverData("", data.isPageOver)
        } else {
            binding.avatar.background = null
            binding.avatar.setData(data.user!!.avatarUrl, data.user!!.username, data.user!!.colorInt)
        }

        // mask
        binding.mask.visibility = if (data.showMask || !data.showOver && isMove && data.user != null) View.VISIBLE else View.GONE
        // With drag mode off, showMask gives a translucent white cover. With drag mode on, each
        // draggable tile (has a user, not overflow) gets the dark cover with the drag icon.
        // Otherwise the mask has no background or image.
        binding.mask.apply {
            if (data.showMask && !isMove) {
                setBackgroundResource(R.drawable.shape_white70_round)
                setImageDrawable(null)
            } else if (!data.showOver && isMove && data.user != null) {
                setBackgroundResource(R.drawable.shape_black40_round)
                setImageResource(R.drawable.ic_rank_drag)
            } else {
                background = null
                setImageDrawable(null)
            }
        }

        // click
        binding.frame.setOnClickListener {
            // An overflow tile asks for more even in drag mode; a user tile reports a click only
            // while drag mode is off, so taps during reordering do nothing.
            if (data.showOver) rankDetailsListener?.onRankDetailsLoadMore(typePosition, charPosition)
            else if (data.user != null && !isMove) rankDetailsListener?.onRankDetailsClick(data.user!!, typePosition, charPosition)
        }
    }

    override fun getItemCount() = dataSet.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The helper stays inert until setMove(true), because isLongPressDragEnabled reads isMove.
        ItemTouchHelper(ItemTouchHelperCallback()).attachToRecyclerView(recyclerView)
    }

    interface RankDetailsMoveListener {
        /**
         * Called on every accepted drag step, not once per gesture.
         */
        fun startMove(typePosition: Int)
    }

    inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {
        /**
         * Read at each long press, so setMove takes effect without reattaching the helper.
         */
        override fun isLongPressDragEnabled(): Boolean = isMove

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlag, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            // Positions can be -1 while a layout is pending; such steps, and out-of-range ones,
            // are refused.
            if (fromPosition < 0 || toPosition < 0 || dataSet.size <= fromPosition || dataSet.size <= toPosition) return false
            val fromData = dataSet[fromPosition]
            val toData = dataSet[toPosition]
            // Empty slots and overflow tiles can neither be dragged nor be dropped on, so they
            // keep their places.
            if (fromData.user == null || toData.user == null || fromData.showOver || toData.showOver) return false

            rankDetailsMoveListener?.startMove(typePosition)
            val item = dataSet[fromPosition]
            // Remove then insert shifts the items in between by one: moving 0 to 2 in [A,B,C,D]
            // gives [B,C,A,D].
            dataSet.removeAt(fromPosition)
            dataSet.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)

            return true
        }

        /**
         * Left empty because isItemViewSwipeEnabled returns false.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
}
