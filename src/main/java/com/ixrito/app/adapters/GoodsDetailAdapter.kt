/*
 * Feeds a RecyclerView whose position 0 is a header for a group and whose later positions each
 * show one Tokuten from dataSet, shifted by one index. The caller sets the public fields (role,
 * tags, goodStatus, workname, diffTime and others) and dataSet. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which hand off to updateHeadView or updateItemView.
 * Item rows may start a CountDownTimer to the item's start time; each timer is held by its
 * ViewHolder and in countDownTimers under the data index, and clearCountDown stops all timers in
 * that map. Clicks go to goodsDetailClickListener, so with no listener set they do nothing.
 */
package com.ixrito.app.adapters

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tags
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.data.enums.NotificationSetted
import com.ixrito.app.listener.GoodsDetailClickListener
import com.ixrito.app.tools.clearDrawable
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.Utils.Companion.digitComplement
import com.ixrito.app.utilities.Utils.Companion.getCSTDateTimeFromUTC
import com.ixrito.app.utilities.Utils.Companion.spannableGoodDetail
import com.ixrito.app.utilities.Utils.Companion.spannableGoodDetailCountDown
import com.ixrito.app.utilities.Utils.Companion.spannableGoodDetailInfo
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGoodsDetailsHeadBinding
import com.ixrito.databinding.ListGoodsDetailsItemBinding
import java.io.File

class GoodsDetailAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared against "admin", "leader" and "member" for the header's joined state, and against
     * "leader" and "admin" alone to hide each row's notify button.
     */
    var role: String = ""
    var tags: Tags? = null
    var groupname: String = ""
    var desc: String = ""
    var pic: String = ""
    var mainTitle: String = ""
    var avatar: String? = null
    /**
     * Group-level status: any value other than READY or OPEN disables every row's rush button and
     * zeroes its counter, whatever the item's own status.
     */
    var goodStatus: String? = null
    var workname: String? = null
    /**
     * Element i is shown at adapter position i + 1, because position 0 is the header.
     */
    var dataSet = arrayListOf<Tokuten>()
    /**
     * One GoodsCharacterAdapter per data index, created on that index's first bind and reused
     * afterwards; entries are only ever added, never removed.
     */
    private var charAdapters = arrayListOf<GoodsCharacterAdapter>()
    /**
     * Keyed by data index, not adapter position, so the entry for dataSet[0] sits under key 0.
     */
    private val countDownTimers = hashMapOf<Int, CountDownTimer?>()
    var goodsDetailClickListener: GoodsDetailClickListener? = null
    /**
     * Added to each row's remaining milliseconds, so a positive value lengthens the countdown and
     * a negative one shortens it.
     */
    var diffTime: Long = 0L


    /**
     * Cancels every timer and then runs its onFinish, so each row it drew shows the enabled rush
     * button and a zeroed counter; the map is empty afterwards. ViewHolders keep their own
     * references, which the next bind cancels again.
     */
    fun clearCountDown() {
        countDownTimers.forEach { timer ->
            timer.value?.cancel()
            timer.value?.onFinish()
        }
        countDownTimers.clear()
    }

    /**
     * Other positions get the default type from super, which is 0; HEADER must stay non-zero or
     * header and item rows would share a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * One extra slot for the header, so an empty dataSet still yields one row.
     */
    override fun getItemCount(): Int {
        return this.dataSet.size + 1
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView: View

        val layoutId = when (viewType) {
            HEADER -> {
                R.layout.list_goods_details_head
            }
            else -> {
                R.layout.list_goods_details_item
            }
        }
        // attachToRoot is false because RecyclerView adds the returned view to its own parent.
        val itemBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutId,
            viewGroup,
            false
        )

        itemView = itemBinding.root
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val currItem = viewHolder.itemView

        if (viewHolder.itemViewType == HEADER) {
            // getBinding returns null for a view not inflated through data binding; the bind is
            // then skipped.
            val itemBinding = DataBindingUtil.getBinding<ListGoodsDetailsHeadBinding>(currItem)
                ?: return
            updateHeadView(itemBinding)
        } else {
            val itemBinding = DataBindingUtil.getBinding<ListGoodsDetailsItemBinding>(currItem)
                ?: return
            // Guards against an item view type reaching position 0; without it, pos would be -1.
            if (position < 1) return
            // 前面有一个头部占了一个索引
            val pos = position - 1
            updateItemView(itemBinding, pos, viewHolder as ViewHolder)
        }

    }

    private fun updateHeadView(itemBinding: ListGoodsDetailsHeadBinding) {

        // Joined state comes only from role; any other value, including the empty default, counts
        // as not joined.
        val isFollow = role == "admin" || role == "leader" || role == "member"
        if (pic.isNotEmpty()) {
            val path = "${SharedPreferencesUtil.getOSSBaseUrl()}/$pic"
            val context = itemBinding.root.context
            ImageManage.get(context).load(path)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(itemBinding.headImg)
            // Resolves the local file of the loaded image. For a path ending "x.jpg_", the
            // extension "jpg_" loses its underscore and the name becomes
            // "<groupname>_<mainTitle>.jpg".
            itemBinding.headImg.setOnClickListener {
                val imgPath = ImageManage.get(context).getImagePathFromUrl(path)
                if (imgPath != null) {
                    val ext = File(imgPath).extension.replace("_", "")
                    goodsDetailClickListener?.onShowBigImage("${groupname}_${mainTitle}.$ext", imgPath)
                } else {
                    showToast("无法显示大图")
                }
            }
        }

        itemBinding.headTitle.text = mainTitle
        itemBinding.headDesc.text = desc
        // A null or empty avatar loads nothing, so the view keeps whatever image it already had.
        avatar?.let {
            if (it.isNotEmpty()) {
                val context = itemBinding.headGroupAvatar.context
                ImageManage.get(context).load(it)
                    .placeholder(R.drawable.ic_default_group)
                    .error(R.drawable.ic_default_group)
                    .into(itemBinding.headGroupAvatar)
            }
        }
        itemBinding.headGroupAvatar.setOnClickListener {
            goodsDetailClickListener?.onOpenGroup(isFollow)
        }
        itemBinding.headGroupTitle.text = groupname
        itemBinding.headKey.text = DBUtils.getWorkName(workname ?: "")
        itemBinding.headShiliang.text = tags?.appetite ?: ""
        itemBinding.headType.text = tags?.groupType ?: ""
        itemBinding.headAddress.text = tags?.city ?: ""
        // The joined branch sets no click listener, so only the not-joined button reports
        // onJoinGroupClick.
        if(isFollow){
            itemBinding.headStatus.clearDrawable()
            itemBinding.headStatus.text = "已加入"
            itemBinding.headStatus.setBackgroundResource(R.drawable.shape_bg_13rad)
        }else{
            itemBinding.headStatus.setDrawable(itemBinding.headStatus.context,0,R.drawable.ic_add_group)
            itemBinding.headStatus.text = "加入"
            itemBinding.headStatus.setTextColor(R.color.ks_white.toColorValue())
            itemBinding.headStatus.setBackgroundResource(R.drawable.shape_orange_13rad)
            itemBinding.headStatus.setOnClickListener {
                goodsDetailClickListener?.onJoinGroupClick()
            }
        }
    }

    /**
     * Binds dataSet[pos], where pos is already the data index. Every field is reset or overwritten
     * here because the view may be recycled from another row.
     */
    private fun updateItemView(itemBinding: ListGoodsDetailsItemBinding, pos: Int, holder: ViewHolder) {

        val item = dataSet[pos]

        itemBinding.title.text = item.title

        // With no pic0 the placeholder is shown and the click listener is cleared here.
        if (item.files?.pic0?.isNotEmpty() == true) {

            val context  = itemBinding.root.context
            val path = "${SharedPreferencesUtil.getOSSBaseUrl()}/${item.files?.pic0}"
            ImageManage.get(itemBinding.image.context).load(path)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(itemBinding.image)
            itemBinding.image.setOnClickListener {
                val imgPath = ImageManage.get(context).getImagePathFromUrl(path)
                if (imgPath != null) {
                    val ext = File(imgPath).extension.replace("_", "")
                    goodsDetailClickListener?.onShowBigImage("${groupname}_${item.title}.$ext", imgPath)
                } else {
                    showToast("无法显示大图")
                }
            }
        } else {
            itemBinding.image.setImageResource(R.drawable.img_place_holder)
            itemBinding.image.setOnClickListener(null)
        }

        // Works because bindings arrive with indices near the list's current size. A first bind at
        // pos 5 with an empty list would append and return a new adapter that ends up stored at
        // index 0, not 5.
        val adapter = if (charAdapters.size > pos) {
            charAdapters[pos]
        } else {
            val newAdapter = GoodsCharacterAdapter(null)
            charAdapters.add(newAdapter)
            newAdapter
        }
        // Characters are resolved from workname, the item's character data and the stored group
        // id, and are recomputed on every bind.
        val characters =
            Utils.getCharsFromCid(workname, item.characters, SharedPreferencesUtil.getGroupId())
        adapter.setData(workname, characters)
        itemBinding.rcCharacters.adapter = adapter
        itemBinding.checkTable.setOnClickListener {
            goodsDetailClickListener?.onLineupRankClick(item.extraId ?: "", pos)
        }


        // Names longer than 7 characters are cut to 6 plus "...": "ABCDEFGH" becomes "ABCDEF...",
        // while a 7-character name stays whole.
        val _workName = DBUtils.getWorkName(workname ?: "")!!.let {
            if (it.length > 7) {
                "${it.substring(0, 6) + "..."}"
            } else {
                it
            }
        }
        itemBinding.work.text =
            String.format(R.string.goods_work.toResString(), _workName).spannableGoodDetail()
        itemBinding.issuer.text =
            String.format(R.string.goods_issuer.toResString(), item.issuer).spannableGoodDetail()

        // With more than two types only the first two and the count are shown: ["a","b","c"] gives
        // "a、b等3种", and ["a","b"] gives "a、b". A null list leaves the type text unchanged.
        item.types?.let { types ->
            val _types = when (types.size > 2) {
                true -> {
                    "${types[0]}、${types[1]}等${types.size}种"
                }
                else -> "${TextUtils.join("、", types)}"
            }
            itemBinding.type.text =
                String.format(R.string.goods_type.toResString(), _types).spannableGoodDetail()
        }

        // A missing start becomes 0, which is formatted as a date. It also blocks the countdown
        // below, because that check requires start != 0.
        val start = (item.goodsStageStarts ?: 0L)
        val _startTime = start.getCSTDateTimeFromUTC("yyyy-MM-dd HH:mm")
        itemBinding.startTime.text =
            String.format(
                R.string.goods_start_time.toResString(),
                _startTime
            ).spannableGoodDetailInfo()

        // cancelLimit null counts as false and hides the row.
        if (item.cancelLimit == true) {
            val cancelTime =
                item.cancelLimitEnds.getCSTDateTimeFromUTC("yyyy-MM-dd HH:mm")
            itemBinding.cancelTime.visibility = View.VISIBLE
            itemBinding.cancelTime.text =
                String.format(
                    R.string.goods_cancel_time.toResString(),
                    cancelTime
                ).spannableGoodDetailInfo()
        } else {
            itemBinding.cancelTime.visibility = View.GONE
        }

        // The three protection detail rows are shown only when maProtection is true; their texts
        // below are still set in both cases.
        if (item.maProtection == true) {
            itemBinding.maProtection.text =
                String.format(R.string.goods_ma_protection.toResString(), "是")
                    .spannableGoodDetailInfo()
            itemBinding.maProtectionDuration.visibility = View.VISIBLE
            itemBinding.aomaForce.visibility = View.VISIBLE
            itemBinding.qinma.visibility = View.VISIBLE
            itemBinding.fenshi.visibility = View.VISIBLE
            itemBinding.maProtectionDuration.text = String.format(
                R.string.goods_ma_protection_duration.toResString(),
                item.maProtectionTime ?: 0,
                (item.maProtectionExpire ?: 0L).getCSTDateTimeFromUTC("yyyy-MM-dd HH:mm")
            ).spannableGoodDetailInfo()
        } else {
            itemBinding.maProtection.text =
                String.format(R.string.goods_ma_protection.toResString(), "否")
                    .spannableGoodDetailInfo()
            itemBinding.maProtectionDuration.visibility = View.GONE
            itemBinding.aomaForce.visibility = View.GONE
            itemBinding.qinma.visibility = View.GONE
            itemBinding.fenshi.visibility = View.GONE
        }

        itemBinding.aomaForce.text =
            String.format(
                R.string.goods_aoma_force.toResString(),
                if (item.aomaForce == true) "是" else "否"
            ).spannableGoodDetailInfo()

        itemBinding.qinma.text =
            String.format(
                R.string.goods_qinma.toResString(),
                item.qinmaE1 ?: 0,
                item.qinmaE2 ?: 0
            ).spannableGoodDetailInfo()

        itemBinding.fenshi.text =
            String.format(R.string.goods_fenshi.toResString(), item.fenshiE1 ?: 0, item.fenshiE2 ?: 0)
                .spannableGoodDetailInfo()

        // Both rows are hidden first so a recycled view never keeps them; the data row at pos 0
        // never shows them.
        itemBinding.jun1.visibility = View.GONE
        itemBinding.jun2.visibility = View.GONE
        if (pos > 0) {
            item.isAverage?.let {
                itemBinding.jun1.visibility = View.VISIBLE
                itemBinding.jun1.text =
                    String.format(R.string.goods_jun1.toResString(), if (it) "是" else "否")
                        .spannableGoodDetailInfo()
            }
            item.isTedian?.let {
                itemBinding.jun2.visibility = View.VISIBLE
                itemBinding.jun2.text =
                    String.format(R.string.goods_jun2.toResString(), if (it) "是" else "否")
                        .spannableGoodDetailInfo()
            }
        }

        // The holder may have been bound to another row, and its old timer would keep writing into
        // these views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer?.cancel()
            holder.countDownTimer = null
        }
        // Counts down only when the item and the group are both still pending or open and a start
        // time exists.
        if (item.status == GoodStatus.READY.status && start != 0L &&
            (goodStatus == GoodStatus.READY.status || goodStatus == GoodStatus.OPEN.status)
        ) {
            holder.countDownTimer =
                object : CountDownTimer((start * 1000) - System.currentTimeMillis() + diffTime, 1000) {
                    override fun onTick(diff: Long) {
                        // Splits the remaining ms into day, hour, minute and second: 90061000
                        // gives 1, 1, 1, 1. Each part passes through digitComplement before
                        // joining.
                        val _day = digitComplement((diff / (1000 * 60 * 60 * 24)).toString())
                        val _hour =
                            digitComplement(((diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toString())
                        val _min =
                            digitComplement((diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)).toString())
                        val _s =
                            digitComplement((diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000).toString())
                        val countDownTime = "${_day}天${_hour}:${_min}:${_s}"
                        itemBinding.counterDown.text =
                            countDownTime.spannableGoodDetailCountDown()
                    }

                    // Also runs when clearCountDown calls it directly, not only on expiry.
                    override fun onFinish() {
                        itemBinding.rush.isEnabled = true
                        itemBinding.rush.text = "立即抢谷"
                        itemBinding.counterDown.text =
                            "00天00:00:00".spannableGoodDetailCountDown()
                    }
                }
                .start()
            // Recorded so clearCountDown can reach this timer later. A later bind of the same
            // index cancels and replaces the entry.
            countDownTimers.put(pos, holder.countDownTimer)?.cancel()
        } else {
            // Without a running timer the counter shows zero, so a recycled view never keeps a
            // stale countdown.
            itemBinding.counterDown.text =
                "00天00:00:00".spannableGoodDetailCountDown()
        }

        itemBinding.startTime2.text = start.getCSTDateTimeFromUTC("MM月dd日 HH:mm")

        // First pass sets the button from the item's own status; the next when may override it.
        when (item.status) {
            GoodStatus.READY.status -> {
                itemBinding.rush.isEnabled = true
                itemBinding.rush.text = "即将开抢"
            }
            GoodStatus.OPEN.status -> {
                itemBinding.rush.isEnabled = true
                itemBinding.rush.text = "立即抢谷"
            }
            else -> {
                itemBinding.rush.isEnabled = false
                itemBinding.rush.text = "抢谷结束"
            }
        }
        // Inside READY/OPEN this recomputes the same enabled state. Outside it, it forces the
        // ended state and a zeroed counter, even over a timer's later onFinish only until that
        // timer fires.
        when (goodStatus) {
            GoodStatus.READY.status, GoodStatus.OPEN.status -> {
                itemBinding.rush.isEnabled =
                    item.status == GoodStatus.READY.status || item.status == GoodStatus.OPEN.status
            }
            else -> {
                itemBinding.rush.isEnabled = false
                itemBinding.rush.text = "抢谷结束"
                itemBinding.counterDown.text =
                    "00天00:00:00".spannableGoodDetailCountDown()
            }
        }
        // pos is the data index, and a missing extraId is sent as an empty string.
        itemBinding.rush.setOnClickListener {
            goodsDetailClickListener?.onLineupRushClick(item.extraId ?: "", pos)
        }

        // A missing notification state is treated as CLOSED, which hides the button for
        // non-leaders.
        val notifySet = item.notificationSetted ?: NotificationSetted.CLOSED.setted
        // Leaders and admins always get the rush button and never the notify button.
        if (role == "leader" || role == "admin") {
            itemBinding.rush.visibility = View.VISIBLE
            itemBinding.notify.visibility = View.GONE
        } else {
            itemBinding.rush.visibility = View.VISIBLE
            itemBinding.notify.visibility = View.VISIBLE
            when (notifySet) {
                NotificationSetted.OPEN.setted -> {
                    itemBinding.notify.isEnabled = true
                    itemBinding.notify.text = R.string.goods_set_alarm.toResString()
                }
                NotificationSetted.SET_ALERM.setted -> {
                    itemBinding.notify.isEnabled = true
                    itemBinding.notify.text = R.string.goods_set_alarm_already.toResString()
                }
                NotificationSetted.CLOSED.setted -> {
                    itemBinding.notify.visibility = View.GONE
                }
            }
            // The status check runs after the notification check, so a finished item hides notify
            // even when an alarm is set.
            when (item.status) {
                GoodStatus.READY.status,
                GoodStatus.OPEN.status -> {
                }
                else -> {
                    itemBinding.notify.visibility = View.GONE
                }
            }
        }

        itemBinding.notify.setOnClickListener {
            // Data index 0 always reports an empty id, whatever its extraId.
            val id = when (pos == 0) {
                true -> ""
                else -> item.extraId ?: ""
            }
            goodsDetailClickListener?.onSetNotifyClick(pos, id, notifySet)
        }
    }


    companion object {

        const val HEADER = 1

    }

    /**
     * Holds the timer currently writing into this row's views, so a rebind can cancel it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var countDownTimer: CountDownTimer? = null
    }
}

// The bind code calls the Utils formatters in receiver form.
private fun String.spannableGoodDetail() = Utils.spannableGoodDetail(this)
/**
 * Lets the bind code call the Utils info formatter as an extension on String.
 */
private fun String.spannableGoodDetailInfo() = Utils.spannableGoodDetailInfo(this)
/**
 * Lets the bind code call the Utils countdown formatter as an extension on String.
 */
private fun String.spannableGoodDetailCountDown() = Utils.spannableGoodDetailCountDown(this)
/**
 * The receiver is nullable, so a null time is passed straight to Utils, and how it is formatted
 * depends on Utils.
 */
private fun Long?.getCSTDateTimeFromUTC(pattern: String) = Utils.getCSTDateTimeFromUTC(this, pattern)
