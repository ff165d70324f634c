/*
 * Shows a flat list of rows of three kinds (group headers of type 1, goods entries of type 2 and a
 * request row of type 3) and lets each header expand or collapse its group in place. The row's
 * type field picks the inflated layout, through getItemViewType and onCreateViewHolder, and also
 * the branch in onBindViewHolder, which gets the binding back from the item view with
 * DataBindingUtil. Expanding inserts rows into the shared dataSet right after the header and
 * collapsing removes them, so the list must stay ordered with each header before its own rows.
 * Clicks on request rows go to myGoodsRequestClickListener, and nothing happens while it is null.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.FixedToSendGoods
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.listener.MyGoodsRequestClickListener
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMygoodsTosendChildBinding
import com.ixrito.databinding.ListMygoodsTosendParentBinding
import com.ixrito.databinding.ListMygoodsTosendRequestBinding

class ToSendGoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var myGoodsRequestClickListener: MyGoodsRequestClickListener? = null

    /**
     * setData keeps the caller's list by reference, and expandRow and collapseRow add and remove
     * rows in it, so the caller's list changes too.
     */
    private var dataSet = ArrayList<FixedToSendGoods>()

    fun setData(data: ArrayList<FixedToSendGoods>) {
        dataSet = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 2 get their own layouts and any other value gets the request layout; the
        // holder keeps only the root view, and onBindViewHolder looks the binding up again.
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ListMygoodsTosendParentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_mygoods_tosend_parent,
                    parent,
                    false
                )
                ViewHolder(binding.root)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ListMygoodsTosendChildBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_mygoods_tosend_child,
                    parent,
                    false
                )
                ViewHolder(binding.root)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ListMygoodsTosendRequestBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_mygoods_tosend_request,
                    parent,
                    false
                )
                ViewHolder(binding.root)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a position past the end of the list.
        if (dataSet.size <= position) {
            return
        }
        val fixedData = dataSet[position]
        // A row whose type is not 1, 2 or 3 is left unbound, and so is a view with no binding
        // attached, because of the early returns below.
        when (fixedData.type) {
            1 -> {
                val binding = DataBindingUtil.getBinding<ListMygoodsTosendParentBinding>(holder.itemView)
                    ?: return
                binding.goodsGroupTitle.text = fixedData.parentData.groupname
                // The image is loaded only for a non-empty URL, with the default group icon used
                // while loading and on error.
                if (!TextUtils.isEmpty(fixedData.parentData.groupAvatar)) {
                    ImageManage.get(binding.goodsGroupAvatar.context)
                        .load(fixedData.parentData.groupAvatar)
                        .placeholder(R.drawable.ic_default_group)
                        .error(R.drawable.ic_default_group)
                        .into(binding.goodsGroupAvatar)
                }
                // The label names the action the next tap takes, so an expanded group shows the
                // collapse text.
                binding.goodsGroupStatus.text = if (fixedData.isExpanded) {
                    MainApplication.appContext.getString(R.string.my_goods_collapse)
                } else {
                    MainApplication.appContext.getString(R.string.my_goods_expand)
                }
                // The flag is flipped before rows change so the relabelled header matches; the
                // header's own position stays the same because rows are only inserted or removed
                // after it.
                binding.goodsGroupStatus.setOnClickListener {
                    if (fixedData.isExpanded) {
                        fixedData.isExpanded = false
                        collapseRow(position)
                    } else {
                        fixedData.isExpanded = true
                        expandRow(position)
                    }
                    notifyItemChanged(position)
                }
            }
            2 -> {
                val binding = DataBindingUtil.getBinding<ListMygoodsTosendChildBinding>(holder.itemView)
                    ?: return
                binding.goodsChildTitle.text = fixedData.childData.title
                // A null goods list gives empty text; two goods named A and B
                // with counts 2 and 1 give "Ax2；Bx1".
                binding.goodsChildContent.text = TextUtils.join(
                    "；",
                    fixedData.childData.goods?.map { "${it.name}x${it.num}" } ?: emptyList<String>()
                )
                // The creation date is formatted as yyyy-MM-dd and placed into the format string
                // resource.
                binding.goodsChildTime.text = String.format(
                    MainApplication.appContext.getString(R.string.my_goods_create_table),
                    Utils.getCSTDateTimeFromUTC(fixedData.childData.closedAt, "yyyy-MM-dd")
                )
                // Clearing the image when there is no URL stops a recycled view from showing the
                // picture of an earlier row.
                if (!TextUtils.isEmpty(fixedData.childData.pic0Url)) {
                    ImageManage.get(binding.goodsChildAvatar.context)
                        .load(fixedData.childData.pic0Url)
                        .into(binding.goodsChildAvatar)
                } else {
                    binding.goodsChildAvatar.setImageDrawable(null)
                }

            }
            3 -> {
                val binding = DataBindingUtil.getBinding<ListMygoodsTosendRequestBinding>(holder.itemView)
                    ?: return
                // Pending offers a reminder to the admin, and reject shows the reason and offers a
                // new request; any other status offers a new request without a reason.
                val requestStatus = fixedData.requestData.status
                if (requestStatus == EventStatus.PENDING.key) {
                    binding.goodsRequestReson.visibility = View.GONE
                    binding.goodsRequest.text = R.string.confirm_remind_admin.toResString()
                    binding.goodsRequest.setOnClickListener {
                        myGoodsRequestClickListener?.onRequestRemindAdmin(fixedData.requestData)
                    }
                } else if (requestStatus == EventStatus.REJECT.key) {
                    binding.goodsRequestReson.visibility = View.VISIBLE
                    binding.goodsRequestReson.text = fixedData.requestData.reason
                    binding.goodsRequest.text = R.string.my_goods_request.toResString()
                    binding.goodsRequest.setOnClickListener {
                        myGoodsRequestClickListener?.onRequestClearGoods(fixedData.requestData)
                    }

                } else {
                    binding.goodsRequestReson.visibility = View.GONE
                    binding.goodsRequest.text = R.string.my_goods_request.toResString()
                    binding.goodsRequest.setOnClickListener {
                        myGoodsRequestClickListener?.onRequestClearGoods(fixedData.requestData)
                    }

                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return dataSet[position].type
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // Inserts the group's child rows and a trailing request row right after the parent row.
    private fun expandRow(position: Int) {
        // Pre-incrementing p puts rows directly after the header: a header at 0 with two goods
        // gets children at 1 and 2 and the request row at 3.
        var p = position
        val row = dataSet[position]
        if (row.type != 1) {
            return
        }
        // A header whose goods list is null gets no rows, not even the request row.
        val goods = row.parentData.goods ?: return
        goods.forEach {
            dataSet.add(++p, FixedToSendGoods(2, it, true))
        }
        dataSet.add(++p, FixedToSendGoods(3, row.parentData))
        notifyDataSetChanged()
    }

    // Removes every row after the parent row up to the next parent row or the end of the list.
    private fun collapseRow(position: Int) {
        val row = dataSet[position]
        var p = position + 1
        if (row.type != 1) {
            return
        }

        while (true) {
            // Removing at the same index shifts the next row into p: with a header at 0, rows at 1
            // to 3 and another header at 4, index 1 is removed three times and the loop stops when
            // the next header reaches index 1.
            if (p == dataSet.size || dataSet[p].type == 1) {
                break
            }
            dataSet.removeAt(p)
        }
        notifyDataSetChanged()
    }

    /**
     * Holds no fields, because each branch looks up its binding from itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
