/*
 * Flattens one user's payment details from a PaymentTable into rows and shows them in a
 * RecyclerView through data binding. Each content line becomes a row carrying its detail's title,
 * the price at the same index and the goods picture looked up by the detail's id. setData must run
 * before anything shows; it replaces the rows with a removal notification followed by an insertion
 * notification. Binding loads the picture from the SharedPreferencesUtil.getOSSBaseUrl base joined
 * with the picture path, and fills title, description and a yuan-prefixed price.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Files
import com.ixrito.app.data.PayDetails
import com.ixrito.app.data.PayDetailsItem
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListUrgeDialogItemBinding

class UrgeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var paymentTable: PaymentTable? = null

    private var dataSet: ArrayList<PayDetailsItem> = ArrayList()
    private var users: Map<String, Player> = HashMap()

    fun setData(paymentTable: PaymentTable, userId: String) {
        this.paymentTable = paymentTable

        // If userInfos is null, setData returns before touching the rows, so the previous list
        // stays on screen.
        paymentTable.userInfos?.let { map ->
            users = map
        } ?: return


        // A null details map also returns early and leaves the rows unchanged.
        paymentTable.details?.let { map ->
            val payDetailsDetail: List<PayDetails>? = map[userId]

            // When goodsInfos is missing, an empty map is used, so every lookup gives a null
            // picture.
            val goodsInfo: Map<String, Files> = paymentTable.goodsInfos ?: HashMap()

            val count = dataSet.size
            // The old rows are announced as removed and, below, the new ones as inserted.
            notifyItemRangeRemoved(0, count)
            dataSet.clear()

            // When userId has no entry, the list stays cleared, and the insertion below announces
            // zero rows.
            if (map.containsKey(userId))
                payDetailsDetail?.let { details ->
                    for (item in details) {
                        // Prices pair with contents by index; contents [a, b] with prices ["10"]
                        // give rows (a, "10") and (b, "").
                        item.contents?.forEachIndexed { index, content ->
                            var price = ""
                            item.prices?.let { prices ->
                                if (prices.size > index) price = prices[index]
                            }

                            val pic = goodsInfo[item.id]?.pic0

                            dataSet.add(
                                PayDetailsItem(
                                    item.title,
                                    content,
                                    price,
                                    pic
                                )
                            )

                        }
                    }
                }

            notifyItemRangeInserted(0, dataSet.size)
        } ?:
        return
    }

    override fun getItemCount() = dataSet.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListUrgeDialogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.list_urge_dialog_item,
            viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListUrgeDialogItemBinding? =
            DataBindingUtil.getBinding(viewHolder.itemView)

        binding?.let { bind ->
            val data: PayDetailsItem = dataSet[position]

            // The default user icon is shown while the picture loads and if loading fails.
            ImageManage.get(bind.pic.context)
                .load(SharedPreferencesUtil.getOSSBaseUrl() + "/${data.pic}")
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(bind.pic)

            bind.title.text = data.title ?: ""
            bind.desc.text = data.content ?: ""
            // A null price shows just the yuan sign.
            bind.price.text = "¥" + (data.price ?: "")
        }
    }
}
