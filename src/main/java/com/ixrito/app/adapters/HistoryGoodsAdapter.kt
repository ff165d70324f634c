/*
 * Shows paged history entries of GoodsGroupItem, one row each, all in a single layout. Paging
 * supplies the items, and DIFF_CALLBACK decides which rows need redrawing. onBindViewHolder copies
 * the item's fields into the row's data binding, formatting dates, price and goods through string
 * resources and joins.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.GoodsGroupItem
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListMygoodsHistoryBinding

class HistoryGoodsAdapter : PagingDataAdapter<GoodsGroupItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows are matched by goodId and redrawn only when the items differ by equals, so equals
         * has to cover every field shown.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GoodsGroupItem>() {

            override fun areItemsTheSame(oldConcert: GoodsGroupItem, newConcert: GoodsGroupItem): Boolean =
                oldConcert.goodId == newConcert.goodId

            override fun areContentsTheSame(oldConcert: GoodsGroupItem, newConcert: GoodsGroupItem): Boolean =
                oldConcert == newConcert
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListMygoodsHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_mygoods_history,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and such rows are left as they were.
        val data = getItem(position) ?: return
        val binding = DataBindingUtil.getBinding<ListMygoodsHistoryBinding>(holder.itemView) ?: return
        binding.goodsHistoryShop.text = data.groupname
        // Both dates are converted from UTC by Utils.getCSTDateTimeFromUTC into day-only
        // yyyy-MM-dd text, then placed into the resource template.
        binding.goodsHistoryShopTime.text = String.format(MainApplication.appContext.getString(R.string.my_goods_create_table), Utils.getCSTDateTimeFromUTC(data.closedAt, "yyyy-MM-dd"))
        binding.goodsHistoryTime.text = String.format(MainApplication.appContext.getString(R.string.my_goods_clear), Utils.getCSTDateTimeFromUTC(data.clearedAt, "yyyy-MM-dd"))
        // A null or empty picture URL skips the image request entirely.
        if (!TextUtils.isEmpty(data.pic0Url)) {
            ImageManage.get(binding.goodsHistoryAvatar.context).load(data.pic0Url).into(binding.goodsHistoryAvatar)
        }
        binding.goodsHistoryTitle.text = data.goodsname
        binding.goodsHistoryPrice.text = String.format(MainApplication.appContext.getString(R.string.my_goods_price), data.totalCost)
        // Goods names are joined with a full-width semicolon. Null goods shows as empty
        // text.
        binding.goodsHistoryContent.text = TextUtils.join("；", data.goods?.map { it.name }.orEmpty())
        // A null express number shows as empty text.
        binding.goodsHistoryExpress.text = data.expressNumber ?: ""
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
