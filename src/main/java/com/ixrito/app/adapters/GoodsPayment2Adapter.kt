/*
 * Shows a payment table as a list of member rows, each with a name, an avatar, a total, an urge
 * button, payment icons and a collapsible detail section. setData must run first: it copies
 * table-level values (status, pays, role flags, user info, details) into fields that binding and
 * setUIState read later, rebuilds each member's tuibu map and then swaps the row list.
 * onBindViewHolder fills each row and its icons, while onViewAttachedToWindow builds the row's
 * nested GoodsPayDetailAdapter from details. Clicks go to paymentClickListener: urge and confirm
 * for admins, openMessage for non-admins on unpaid icons. Expanded rows are kept as positions in
 * openItem.
 */
package com.ixrito.app.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.PayDetails
import com.ixrito.app.data.PayDetailsItem
import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.Pays
import com.ixrito.app.data.PaysItem
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.data.enums.PayStatus
import com.ixrito.app.listener.Payment2ClickListener
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGoodsPayment2ItemBinding

class GoodsPayment2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: ArrayList<PayInfo> = ArrayList()
    /**
     * Keyed by userId; a missing key gives a row with a blank name.
     */
    private var users: Map<String, Player> = HashMap()
    /**
     * Keyed by userId and read only when a row is attached, not when it is bound.
     */
    private var details: Map<String, List<PayDetails>> = HashMap()
    private var paymentTable: PaymentTable? = null
    private var status: String? = null
    private var pays: Pays? = null
    private var isAdmin: Boolean = false
    /**
     * Both flags come from the table-level pays: showDingjin decides between the dingjin/weikuan
     * layout and the quankuan layout, and showTuibu decides whether the tuibu frame is shown.
     */
    private var showDingjin: Boolean = false
    private var showTuibu: Boolean = false
    /**
     * Holds the adapter positions of expanded rows, not user ids, so a value keeps pointing at the
     * same index after setData.
     */
    private val openItem = arrayListOf<Int>()
    var paymentClickListener: Payment2ClickListener? = null
    /**
     * One nested adapter per position index, grown only when needed and reused when that position
     * is attached again.
     */
    private val adapters = ArrayList<GoodsPayDetailAdapter>()

    /**
     * The timestamp copy must come before the sort, because the sort key reads the ts values
     * written in the first pass.
     */
    fun setData(paymentTable: PaymentTable){
        this.paymentTable = paymentTable
        val data = paymentTable.paytable ?: ArrayList()
        status = paymentTable.status
        pays = paymentTable.pays
        users = paymentTable.userInfos ?: HashMap()
        details = paymentTable.details ?: HashMap()
        // isAdmin is true only for the roles "leader" and "admin". It shows the urge button and
        // turns unconfirmed icons into confirm buttons.
        isAdmin = paymentTable.role == "leader" || paymentTable.role == "admin"
        showDingjin = pays?.dingjin != null
        showTuibu = pays?.tuibu != null

        // Copy each refund item's timestamp from the table-level refund entries
        data.forEach {
            // Example: a member entry under key "k1" takes the ts of the table's tuibu["k1"]. If
            // the table has no such key, or no tuibu at all, ts becomes null.
            it.pays?.tuibu?.forEach { finishTuibu ->
                finishTuibu.value.ts = pays?.tuibu?.get(finishTuibu.key)?.ts
            }
        }
        // Order each member's refund entries by timestamp
        data.forEach {
            // Entries with a null timestamp sort first under compareBy, and entries with equal
            // timestamps are ordered by key. A member with no refund map gets
            // an empty one.
            it.pays?.tuibu =
                (it.pays?.tuibu?.toSortedMap(compareBy<String>({ tuibu -> it.pays?.tuibu?.get(tuibu)?.ts }, { tuibu -> tuibu }))
                    ?.toMutableMap() as HashMap<String, PaysItem>?) ?: HashMap()
        }

        // The old size is read before clear so the removal notice covers every old row. Example: 3
        // old rows and 5 new ones give remove(0, 3) and then insert(0, 5).
        val removeCount = dataSet.size
        dataSet.clear()
        notifyItemRangeRemoved(0, removeCount)
        dataSet = data
        notifyItemRangeInserted(0, data.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position comes from the holder at attach time, and the size check keeps it inside
        // dataSet.
        val pos = holder.absoluteAdapterPosition
        val binding: ListGoodsPayment2ItemBinding =
            DataBindingUtil.getBinding(holder.itemView) ?: return
        if(dataSet.size<=pos) return
        val player = dataSet[pos]
        val userId = player.userId ?: return
        val userDetails = details[userId]
        // Nested adapters are appended up to the attached position, so each position keeps its
        // own adapter whatever order positions are attached in.
        val adapter: GoodsPayDetailAdapter = if(adapters.size>pos){
            adapters[pos]
        }else {
            // Example: with 2 adapters and pos 4, the loop adds three (indexes 2, 3 and 4), so the
            // returned adapter is always at index pos.
            while(adapters.size<=pos) adapters.add(GoodsPayDetailAdapter())
            adapters[pos]
        }
        val list = ArrayList<PayDetailsItem>()
        // The first item is a fixed header row of column labels, added even when the member has no
        // details.
        list.add(PayDetailsItem(title = "谷子名称", content = "吃谷数量", price = "单价"))
        userDetails?.forEach {details ->
            if(details.contents==null)return@forEach
            // Each content string becomes one row and takes the price at the same index. Example:
            // 3 contents with 2 prices give the third row a blank price.
            details.contents.forEachIndexed { index, s ->
                val price = if(details.prices!=null&&details.prices.size>index){
                    details.prices[index]
                }else {
                    ""
                }
                list.add(PayDetailsItem(title = details.title, content = s, price = price))
            }
        }
        // The table status goes to the nested adapter together with the rows.
        adapter.setData(list, status)
        binding.rvPayDetails.adapter = adapter

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding: ListGoodsPayment2ItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_goods_payment2_item, parent, false
        )
        // The holder carries no fields; bind and attach get the binding back through
        // DataBindingUtil.getBinding on itemView.
        val holder: RecyclerView.ViewHolder = ViewHolder(binding.root)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ListGoodsPayment2ItemBinding =
            DataBindingUtil.getBinding(holder.itemView) ?: return
        if(dataSet.size<=position) return
        val player = dataSet[position]
        val userId = player.userId ?: return
        // Rows whose member has no user info are still bound, with a blank name and the default
        // avatar.
        val userInfo = users[userId]
        val userName = userInfo?.username ?: ""
        var dingjinContent = ""
        var weikuanContent = ""
        var tuibuContent = ""
        binding.name.text = userName
        ImageManage.get(binding.avatar.context)
            .load(
                SharedPreferencesUtil.getOSSBaseUrl() + userInfo?.avatarUrl
            )
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(binding.avatar)
        // A null totalCost shows as "¥0.0".
        binding.price.text = "¥" + (player.totalCost ?: 0.0)
        binding.frameWeikuan.visibility = if(showDingjin) View.VISIBLE else View.GONE
        binding.frameTuibu.visibility = if(showTuibu) View.VISIBLE else View.GONE
        binding.urge.visibility = if(isAdmin) View.VISIBLE else View.GONE
        // The button stays visible for admins even when it is disabled, and it is disabled once
        // isPaid reports every part as paid.
        binding.urge.isEnabled = !isPaid(player.pays)
        binding.urge.setOnClickListener {
                paymentClickListener?.onUrge(paymentTable, position)
        }

        // The refund icon, and with a deposit also the deposit and balance icons, are reset to
        // unpaid, unconfirmed so a recycled view does not keep a previous member's state; without
        // a deposit the deposit icon shows the full-payment state.
        setUIState(binding.tuibu, PayInfo(paid = false, confirmed = false), userId, userName, "", PayStatus.TUIBU)
        if (!showDingjin) {
            // The first font color marks unpaid amounts and the second paid ones; the tags take
            // effect only when Html.fromHtml renders money below.
            val color = if(!player.paid) "<font color='#F66057'>" else "<font color='#000000'>"
            dingjinContent = "全款: " + color + "¥${player.totalCost}" + "</font>  "
            setUIState(
                binding.dingjin,
                player,
                userId,
                userName,
                "",
                PayStatus.QUANKUAN
            )
        } else {
            setUIState(binding.dingjin, PayInfo(paid = false, confirmed = false), userId, userName, "", PayStatus.DINGJIN)
            setUIState(
                binding.weikuan,
                PayInfo(paid = false, confirmed = false),
                userId,
                userName,
                "",
                PayStatus.WEIKUAN
            )
        }
        // The member's own dingjin replaces the reset state above. This also happens when
        // showDingjin is false, and then it overwrites the quankuan state on the same icon.
        player.pays?.dingjin?.run {
            val color = if(paid!=true) "<font color='#F66057'>" else "<font color='#000000'>"
            dingjinContent = "定金: " + color + "¥${totalCost ?: ""}" + "</font>  "
            setUIState(
                binding.dingjin,
                PayInfo(paid = paid ?: false, confirmed = confirmed ?: false),
                userId,
                userName,
                "",
                PayStatus.DINGJIN
            )
        }
        player.pays?.weikuan?.run {
            val color = if(paid!=true) "<font color='#F66057'>" else "<font color='#000000'>"
            weikuanContent = "尾款: " + color + "¥${totalCost ?: ""}" + "</font>  "
            setUIState(
                binding.weikuan,
                PayInfo(paid = paid ?: false, confirmed = confirmed ?: false),
                userId,
                userName,
                "",
                PayStatus.WEIKUAN
            )
        }
        // Amounts are joined in the map's iteration order, which is the timestamp order set in
        // setData. Example: entries of 10 and 5 read as "¥10+¥5".
        player.pays?.tuibu?.run {
            if(values.isEmpty()) return@run
            this.values.forEachIndexed { index , pays->
                val color = if(pays.paid!=true) "<font color='#F66057'>" else "<font color='#000000'>"
                tuibuContent = if(index==0) {
                    "退补: " + color + "¥${pays.totalCost ?: ""}" + "</font>"
                }else {
                    "$tuibuContent+" + color + "¥${pays.totalCost ?: ""}" + "</font>"
                }
            }
            val timeStamp = keys.last()
            // The combined icon is paid only if every entry is paid, and confirmed only if every
            // entry is confirmed.
            setUIState(
                binding.tuibu,
                PayInfo(paid = this.values.all{ it.paid == true }, confirmed = this.values.all{ it.confirmed == true }),
                userId,
                userName,
                "",
                PayStatus.TUIBU
            )
        }

        // Parts left empty add nothing. In the quankuan layout only the quankuan text appears,
        // plus any tuibu.
        binding.money.text = Html.fromHtml(
            "${dingjinContent}${weikuanContent}${tuibuContent}",
            Html.FROM_HTML_MODE_LEGACY
        )

        // The amount line, the divider and the nested detail list are shown or hidden together as
        // one expanded section.
        binding.money.visibility = if(openItem.contains(position)) View.VISIBLE else View.GONE
        binding.line.visibility = if(openItem.contains(position)) View.VISIBLE else View.GONE
        binding.rvPayDetails.visibility = if(openItem.contains(position)) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // This removes the value position, not the element at that index, and the change
            // notice rebinds only that row.
            if(openItem.contains(position)) openItem.remove(position)
            else openItem.add(position)
            notifyItemChanged(position)
        }

    }

    /**
     * A null pays counts as unpaid, but an absent part or a part whose paid is null counts as
     * paid. Example: dingjin paid with no weikuan gives true. An empty tuibu map also counts as
     * paid.
     */
    private fun isPaid(pays: Pays?): Boolean {
        pays ?: return false
        val isQuankuanPaid = pays.quankuan?.paid ?: true
        val isDingjinPaid = pays.dingjin?.paid ?: true
        val isWeikuanPaid = pays.weikuan?.paid ?: true
        val isTuibuPaid = pays.tuibu?.all { it.value.paid == true } ?: true
        return isQuankuanPaid && isDingjinPaid && isWeikuanPaid && isTuibuPaid
    }

    /**
     * There are three outcomes. A confirmed item shows the confirm icon and is not clickable. For
     * an admin an unconfirmed item gets a background and a confirm click. For others an unpaid
     * item opens a message.
     */
    private fun setUIState(
        view: ImageView,
        payInfo: PayInfo,
        userId: String,
        userName: String,
        payId: String,
        payStatus: PayStatus
    ) {
        if(payInfo.confirmed) {
            view.background = null
            view.setImageResource(R.drawable.ic_payment_confirm_pay)
            // The listener is cleared so a recycled icon does not keep a confirm or message click
            // from an earlier row.
            view.setOnClickListener(null)
        }else {
            if(isAdmin) {
                view.setBackgroundResource(R.drawable.shape_light_gray_bottom_line)
                // The click captures this call's payInfo and payStatus, so the listener gets the
                // state the icon was drawn with.
                view.setOnClickListener {
                    paymentClickListener?.onConfirmClick(
                        PayGoodAction.CONFIRM,
                        payStatus = payStatus,
                        payInfo = payInfo,
                        userId = userId,
                        userName = userName,
                        payId = payId
                    )
                }
            }else {
                view.background = null
            }
            if(payInfo.paid) {
                view.setImageResource(R.drawable.ic_payment_pay)
            } else {
                view.setImageResource(R.drawable.ic_payment_unpay)
                // For an admin the confirm listener set above stays on unpaid icons, so only
                // non-admins get the message action.
                if(!isAdmin) view.setOnClickListener {
                    paymentClickListener?.openMessage()
                }
            }
        }
    }

    override fun getItemCount(): Int = dataSet.size

}
