/*
 * Shows RecommendationItem rows, each with a date, title, picture, owner avatar, a status badge
 * and a nested flexbox list of tags. `setData` swaps in a new list and redraws everything, while
 * `addData` appends and announces only the added range. One `FlexboxItemDecoration` is built when
 * the adapter is attached to a RecyclerView, and every row's tag list shares it. A tap reports the
 * row's bound position to `clickListener`, which can then read the item through `getItemData`.
 */
package com.ixrito.app.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrito.R
import com.ixrito.app.data.RecommendationItem
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGroupDetailsItemBinding

class InfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so `addData` also grows whatever list was
     * last passed to `setData`.
     */
    private var dataSet: ArrayList<RecommendationItem> = arrayListOf()
    var clickListener: ListClickListener? = null
    /**
     * Stays null until `onAttachedToRecyclerView` runs; rows bound while it is null get no spacing
     * between tags.
     */
    private var tagItemDecoration: FlexboxItemDecoration? = null

    fun setData(dataSet: ArrayList<RecommendationItem>) {
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

    /**
     * `insertPos` is read before `addAll` so the announced range starts at the first new row; for
     * example, 10 rows plus 3 new ones announces positions 10 to 12.
     */
    fun addData(dataSet: ArrayList<RecommendationItem>) {
        val insertPos = this.dataSet.size
        this.dataSet.addAll(dataSet)
        notifyItemRangeInserted(insertPos, dataSet.size)
    }

    /**
     * Views are reached through the DataBinding binding attached to `itemView`, so the holder
     * needs no fields.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListGroupDetailsItemBinding>(
            inflater,
            R.layout.list_group_details_item,
            parent,
            false
        )

        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The gap between tags is a blank 4dp by 4dp drawable, applied both between items and
        // between lines.
        tagItemDecoration = FlexboxItemDecoration(recyclerView.context)
        tagItemDecoration?.setOrientation(FlexboxItemDecoration.BOTH)
        tagItemDecoration?.let {
            val drawable = GradientDrawable()
            drawable.setSize(Utils.dip2px(4f), Utils.dip2px(4f))
            it.setDrawable(drawable)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position]
        // Returns early, leaving the row unbound, when the view was not inflated through
        // DataBinding.
        val binding = DataBindingUtil.getBinding<ListGroupDetailsItemBinding>(holder.itemView)
            ?: return

        // The pattern puts the month and the day on separate lines before the spannable styling is
        // applied.
        val goodsStageStarts = Utils.getCSTDateTimeFromUTC(item.goodsStageStarts, "MM月\ndd")
        binding.date.text = Utils.spannableGroupDetailDate(goodsStageStarts)
        binding.title.text = item.title
        ImageManage.get(binding.image.context)
            .load(item.pic0Url)
            .placeholder(R.drawable.img_place_holder)
            .error(R.drawable.img_place_holder)
            .into(binding.image)

        // Holders are recycled, so the avatar's visibility is set on every bind.
        binding.owner.isVisible = true
        ImageManage.get(binding.owner.context)
            .load(item.avatarUrl)
            .placeholder(R.drawable.ic_default_group)
            .error(R.drawable.ic_default_group)
            .into(binding.owner)

        // Each known `GoodStatus` value picks a badge text and background colour; any other status
        // hides the badge.
        when {
            item.status == GoodStatus.READY.status -> {
                binding.status.text = toResString(R.string.good_status_ready)
                binding.status.setBackgroundResource(R.drawable.shape_green_4rad)
            }
            item.status == GoodStatus.OPEN.status -> {
                binding.status.text = "开谷中"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            item.status == GoodStatus.PAYING.status -> {
                binding.status.text = "已截团"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            item.status == GoodStatus.ORDERING.status -> {
                binding.status.text = "已下单"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            item.status == GoodStatus.CLOSED.status -> {
                binding.status.text = "已到货"
                binding.status.setBackgroundResource(R.drawable.shape_gray_4rad)
            }
            else -> binding.status.isVisible = false
        }

        // Tag order is work name (asserted non-null), then the official label, then each of
        // `item.types` in list order.
        val tags = arrayListOf(
            DBUtils.getWorkName(item.workname)!!,
            Utils.isOfficial(item.official)
        )
        item.types?.forEach {
            tags.add(it)
        }
        // Reuses the `TagsAdapter` already on a recycled row's list and only creates one for a
        // fresh row.
        val rowTagsAdapter = (binding.tags.adapter as? TagsAdapter) ?: TagsAdapter()
        rowTagsAdapter.dataSet = tags

        binding.tags.layoutManager = FlexboxLayoutManager(binding.tags.context)
        // Removing before adding keeps the shared decoration from stacking on a recycled row,
        // which would double the gaps.
        tagItemDecoration?.let {
            binding.tags.removeItemDecoration(it)
            binding.tags.addItemDecoration(it)
        }
        binding.tags.adapter = rowTagsAdapter

        // The listener gets the position captured at bind time, not one looked up at tap time.
        binding.root.setOnClickListener {
            clickListener?.onItemClick(it, position)
        }
    }

    /**
     * Returns null for any position at or beyond the current size.
     */
    fun getItemData(position: Int): RecommendationItem? {
        return if (dataSet.size > position) {
            dataSet[position]
        } else {
            null
        }
    }
}
