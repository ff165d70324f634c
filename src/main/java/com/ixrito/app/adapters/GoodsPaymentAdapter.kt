/*
 * Displays one row per payment record, showing the payer's name and avatar looked up by userId,
 * the total cost, and paid and confirmed status, with admin-only urge and confirm buttons that
 * forward the record to paymentClickListener. Tapping a row toggles whether it is expanded, and a
 * nested list shows that user's goods details. onViewAttachedToWindow fills the nested list from
 * details keyed by the same userId, using one GoodsPayDetailAdapter cached per row position.
 * openItem and adapters are indexed by position and are not reset by setData.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.PayDetails
import com.ixrito.app.data.PayDetailsItem
import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.listener.PaymentClickListener
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGoodsPaymentItemBinding

class GoodsPaymentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet = ArrayList<PayInfo>()
    private var users: Map<String, Player> = HashMap()
    /**
     * Lists of PayDetails keyed by userId; only onViewAttachedToWindow reads them, when it builds
     * the nested detail rows.
     */
    private var details: Map<String, List<PayDetails>> = HashMap()
    private var isAdmin: Boolean = false
    /**
     * Kept only so it can be passed unchanged to every nested detail adapter.
     */
    private var status: String? = null

    fun setData(
        dataSet: ArrayList<PayInfo>,
        users: Map<String, Player>,
        details: Map<String, List<PayDetails>>,
        isAdmin: Boolean,
        status: String?
    ) {
        this.status = status
        this.users = users
        this.details = details
        this.isAdmin = isAdmin
        // The old size is read before clearing so the removal notice covers every old row; with 5
        // old rows and 3 new, rows 0 to 4 are removed and then 0 to 2 are inserted.
        val previousItemCount = this.dataSet.size
        this.dataSet.clear()
        notifyItemRangeRemoved(0, previousItemCount)
        // The caller's list becomes the backing list itself, so later changes the caller makes to
        // it show up in this adapter.
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    var paymentClickListener: PaymentClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            DataBindingUtil.inflate<ListGoodsPaymentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_goods_payment_item, parent, false
            ).root
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListGoodsPaymentItemBinding =
            DataBindingUtil.getBinding(holder.itemView) ?: return

        /**
         * Skips binding when the position falls outside the current list.
         */
        if (dataSet.size <= position) return

        val data = dataSet[position]
        /**
         * A row with no userId, or whose user is absent from users, is still bound, with a blank
         * name and the default avatar.
         */
        val user = data.userId?.let { users[it] }
        binding.name.text = user?.username ?: ""

        /**
         * The same default user icon is shown while loading and when the load fails.
         */
        ImageManage.get(binding.avatar.context)
            .load(SharedPreferencesUtil.getOSSBaseUrl() + user?.avatarUrl)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(binding.avatar)

        /**
         * A null totalCost shows as ¥0.0; a totalCost of 12.5 shows as ¥12.5.
         */
        binding.price.text = "¥" + (data.totalCost ?: 0.0)

        /**
         * Only admins see the urge button, and it stays disabled once the record is confirmed.
         */
        binding.urge.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.urge.isEnabled = !data.confirmed
        binding.urge.setOnClickListener {
            paymentClickListener?.onUrge(data)
        }

        /**
         * A confirmed record always shows the paid check, whatever its paid flag says.
         */
        if (data.confirmed) {
            binding.payStatus.setDrawable(
                binding.payStatus.context,
                0,
                R.drawable.ic_check
            )
            binding.payStatus.text = R.string.pay_status_ok.toResString()
            binding.confirm.visibility = View.GONE

            binding.confirmStatus.visibility = View.VISIBLE
            binding.confirmStatus.text = R.string.confirm_status_ok.toResString()
            binding.confirmStatus.setDrawable(
                binding.confirmStatus.context,
                0,
                R.drawable.ic_check
            )

        } else {
            // An unconfirmed record shows admins a confirm button and shows other users a
            // not-confirmed label instead.
            if (isAdmin) {
                binding.confirm.visibility = View.VISIBLE
                binding.confirmStatus.visibility = View.GONE
                binding.confirm.setOnClickListener {
                    // The username is copied onto the record before the callback; it is null when
                    // the user was not found.
                    data.userName = user?.username
                    paymentClickListener?.onConfirmClick(PayGoodAction.CONFIRM, data)
                }
            } else {
                binding.confirm.visibility = View.GONE
                binding.confirmStatus.visibility = View.VISIBLE
                binding.confirmStatus.text = R.string.confirm_status_no.toResString()
                binding.confirmStatus.setDrawable(
                    binding.confirmStatus.context,
                    0,
                    R.drawable.ic_exclamation
                )

            }

            // Paid status comes from the paid flag only while the record is unconfirmed.
            if (data.paid) {
                binding.payStatus.text = R.string.pay_status_ok.toResString()
                binding.payStatus.setDrawable(
                    binding.payStatus.context,
                    0,
                    R.drawable.ic_check
                )
            } else {
                binding.payStatus.text = R.string.pay_status_no.toResString()
                binding.payStatus.setDrawable(
                    binding.payStatus.context,
                    0,
                    R.drawable.ic_exclamation
                )
            }
        }

        /**
         * A row is expanded only while its position is in openItem.
         */
        binding.rvPayDetails.visibility =
            if (openItem.contains(position)) View.VISIBLE else View.GONE

        /**
         * The position captured at bind time is toggled in openItem, and notifyItemChanged rebinds
         * the row so the new visibility is applied.
         */
        binding.root.setOnClickListener {
            if (openItem.contains(position)) {
                openItem.remove(position)
            } else {
                openItem.add(position)
            }
            notifyItemChanged(position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.absoluteAdapterPosition
        val binding: ListGoodsPaymentItemBinding =
            DataBindingUtil.getBinding(holder.itemView) ?: return

        if (dataSet.size <= position) return

        val data = dataSet[position]
        // A record without a userId gets no detail adapter at all.
        val userId = data.userId ?: return
        val payDetails = this.details[userId]
        // The cache grows with fresh adapters up to this position; with 2 cached and position 4,
        // three are added and the one at index 4 is used.
        val adapter = if (adapters.size > position) {
            adapters[position]
        } else {
            while (adapters.size <= position) adapters.add(GoodsPayDetailAdapter())
            adapters[position]
        }

        val list = ArrayList<PayDetailsItem>()

        // Header row of the detail table
        list.add(PayDetailsItem("谷子名称", "吃谷数量", "单价"))

        // Each content entry becomes one row, paired with the price at the same index; with 3
        // contents and 2 prices, the third row has an empty price.
        payDetails?.forEach {
            it.contents?.forEachIndexed { index, content ->
                val itemPrice = if ((it.prices?.size ?: 0) > index) {
                    it.prices?.get(index) ?: ""
                } else ""

                list.add(PayDetailsItem(it.title, content, itemPrice))
            }
        }

        adapter.setData(list, status)
        binding.rvPayDetails.adapter = adapter
    }

    /**
     * Positions of expanded rows. Tapping a row adds its position or removes it.
     */
    private val openItem = ArrayList<Int>()

    /**
     * One detail adapter for each row position. The cache only grows and is never cleared.
     */
    private var adapters = ArrayList<GoodsPayDetailAdapter>()

    override fun getItemCount() = dataSet.size
}
