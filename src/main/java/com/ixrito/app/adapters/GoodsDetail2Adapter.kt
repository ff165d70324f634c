/*
 * Shows one goods listing as a RecyclerView of typed rows: a head card, rank rows, a show-more
 * toggle, title rows, one card per good and a bottom row, picked by each FixedGoodsDetails.type.
 * onBindViewHolder sends each row to an update method that fills its data-binding layout and wires
 * clicks. Edits change the row's data objects in place and are handed to goodsDetailClickListener
 * when an edit button is tapped a second time. updateHead stores headData, and good cards later
 * read it for role, work name, group name and clock offset, so they show defaults until the head
 * row has been bound. Expand state lives in isShowMore and openItem, and per-holder
 * CountDownTimers are also kept in countDownTimers so clearCountDown can stop them together.
 */
package com.ixrito.app.adapters

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.FixedGoodsDetails
import com.ixrito.app.data.GoodsHeadData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.tools.BottomDialog
import com.ixrito.app.tools.clearDrawable
import com.ixrito.app.tools.dp
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.setLeftImage
import com.ixrito.app.tools.setScaleBitmap
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.DialogDoubleListBinding
import com.ixrito.databinding.DialogListBinding
import com.ixrito.databinding.ListGoodsDetails2BottomBinding
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import com.ixrito.databinding.ListGoodsDetails2HeadBinding
import com.ixrito.databinding.ListGoodsDetails2MoreBinding
import com.ixrito.databinding.ListGoodsDetails2RankBinding
import com.ixrito.databinding.ListGoodsDetails2TitleBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds the host activity, the click listener and the mutable dataSet. context is lateinit and is
 * used by every photo picker and bottom dialog, so it must be assigned before any such click is
 * handled.
 */
class GoodsDetail2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: AppCompatActivity
    /**
     * Every use is a safe call, so with no listener set, taps only change the local views and data
     * objects.
     */
    var goodsDetailClickListener: GoodsDetail2ClickListener? = null
    /**
     * Written only by updateHead. While it is null, good cards treat the viewer as non-admin for
     * binding.isAdmin, use 0 as diffTime and an empty group name in big-image titles.
     */
    private var headData: GoodsHeadData? = null
    /**
     * Read by updateGood through Utils.isAdmin and used to guard every edit click; it is separate
     * from headData.role, which drives binding.isAdmin and groupEdit.
     */
    var role: String? = null
    /**
     * Compared with GoodStatus values to pick the head status label and whether price text is
     * shown in rank and title rows.
     */
    var status: String? = null
    var dataSet = arrayListOf<FixedGoodsDetails>()
    /**
     * Compared with GROUP_TYPES[1] and GROUP_TYPES[2] to choose which rule rows a goods card
     * shows; any other value gets the default rule layout.
     */
    var groupType = CommonConstants.GROUP_TYPES[0]
    /**
     * Adapter-wide rank expansion flag flipped by the more row; while false, rank rows with index
     * 3 or more are given zero height.
     */
    private var isShowMore = false
    /**
     * goodsPos values of expanded goods cards. It is keyed by goods index rather than adapter
     * position, so a card's expansion survives rebinding and view recycling.
     */
    private val openItem = arrayListOf<Int>()
    /**
     * Timers keyed by the adapter position of the holder that started them; a later timer started
     * at the same position overwrites the entry.
     */
    private val countDownTimers = hashMapOf<Int, CountDownTimer?>()

    /**
     * Calls onFinish after cancel because cancel alone does not run it, and onFinish is what hides
     * each card's countdown label. Holders keep their own reference until their next bind, which
     * cancels it again.
     */
    fun clearCountDown() {
        countDownTimers.forEach {
            it.value?.cancel()
            it.value?.onFinish()
        }
        countDownTimers.clear()
    }

    override fun getItemCount() = dataSet.size

    /**
     * The row type comes straight from the data: 1 head, 2 rank title, 3 rank, 4 more, 5 goods
     * title, 6 good, 7 bottom.
     */
    override fun getItemViewType(position: Int) = dataSet[position].type

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2 and 5 inflate the same title layout but are bound by different methods; any
        // unknown type falls back to the bottom layout.
        val layoutId = when(viewType) {
            1 -> R.layout.list_goods_details2_head
            2 -> R.layout.list_goods_details2_title
            3 -> R.layout.list_goods_details2_rank
            4 -> R.layout.list_goods_details2_more
            5 -> R.layout.list_goods_details2_title
            6 -> R.layout.list_goods_details2_good
            7 -> R.layout.list_goods_details2_bottom
            else -> R.layout.list_goods_details2_bottom
        }

        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // onBindViewHolder recover it with getBinding; the ViewHolder itself holds only a
        // countdown timer.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false)
        val viewHolder: RecyclerView.ViewHolder = ViewHolder(binding.root)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A view without an attached binding, or a position past the end of a dataSet that has
        // shrunk, is skipped without binding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView)
        if (binding == null) return

        if (dataSet.size <= position) return
        val fixData = dataSet[position]
        // Each cast must match the layout chosen for the same type in onCreateViewHolder; changing
        // only one side throws ClassCastException at bind time.
        when(getItemViewType(position)) {
            1 -> updateHead(fixData, binding as ListGoodsDetails2HeadBinding)
            2 -> updateRankTitle(fixData, binding as ListGoodsDetails2TitleBinding)
            3 -> updateRank(fixData, binding as ListGoodsDetails2RankBinding)
            4 -> updateMore(fixData, binding as ListGoodsDetails2MoreBinding)
            5 -> updateGoodTitle(fixData, binding as ListGoodsDetails2TitleBinding)
            6 -> updateGood(fixData, viewHolder as ViewHolder, binding as ListGoodsDetails2GoodBinding)
            7 -> updateBottom(fixData, binding as ListGoodsDetails2BottomBinding)
            else -> {}
        }
    }

    private fun updateHead(fixData: FixedGoodsDetails, binding: ListGoodsDetails2HeadBinding) {
        // A head row with no headData returns early and keeps whatever the recycled views showed;
        // otherwise it becomes the shared headData for later good cards.
        val data = fixData.headData ?: return
        headData = data

        //判断用户身份
        val isFollow = data.role == "admin" || data.role == "leader" || data.role == "member"
        //设置头部图片
        if (!data.pic.isNullOrEmpty()) {
            // The full image address is the stored base URL, a slash, then the relative pic path.
            val pic = SharedPreferencesUtil.getOSSBaseUrl() + "/" + data.pic
            ImageManage.get(binding.root.context).load(pic)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(binding.headImg)
            binding.headImg.setOnClickListener {
                // getImagePathFromUrl gives a local file for the URL or null. The big-image name
                // is groupname_title plus the file extension with underscores removed, so an
                // extension "jp_g" would become "jpg".
                val path = ImageManage.get(binding.root.context).getImagePathFromUrl(pic)
                if (path != null) {
                    val ext = File(path).extension.replace("_", "")
                    goodsDetailClickListener?.onShowBigImage(data.groupname + "_" + data.title + "." + ext, path)
                } else {
                    "无法显示大图".showToast()
                }
            }
        } else {
            binding.headImg.setImageResource(R.drawable.img_place_holder)
        }
        //添加图片只有管理员可以修改
        binding.changeImage.visibility = if (Utils.isAdmin(data.role)) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden, so visibility alone keeps
        // non-admins out.
        binding.changeImage.setOnClickListener {
            changeHeadImage(binding.headImg)
        }

        //设置公告
        binding.headTitle.setText(data.title)
        // Title and description start as non-focusable text; only the editNotice toggle below
        // makes them editable.
        binding.headTitle.isFocusable = false
        binding.headTitle.isFocusableInTouchMode = false
        //只有管理员可以修改公告
        binding.editNotice.visibility = if (Utils.isAdmin(data.role)) View.VISIBLE else View.GONE
        binding.headDesc.setText(data.desc)
        binding.headDesc.isFocusable = false
        binding.headDesc.isFocusableInTouchMode = false
        binding.editNotice.setOnClickListener {
            // Two-tap edit: on the first tap the select flag is false, so the fields become
            // focusable with a red tint. On the second tap the flag is true, so the tint is
            // cleared, focus is disabled and both texts are sent to onUpdateTitleAndDesc.
            val isSelect = binding.editNotice.isEditSelect()
            binding.headTitle.isFocusable = !isSelect
            binding.headTitle.isFocusableInTouchMode = !isSelect
            binding.headTitle.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.headDesc.isFocusable = !isSelect
            binding.headDesc.isFocusableInTouchMode = !isSelect
            binding.headDesc.setBackgroundColor(if (!isSelect) R.color.ks_red10.toColorValue() else android.R.color.transparent.toColorValue())
            if (isSelect) goodsDetailClickListener?.onUpdateTitleAndDesc(binding.headTitle.text.toString(), binding.headDesc.text.toString())
            binding.editNotice.setEditSelect(!isSelect)
        }

        //设置群头像
        if (!data.avatar.isNullOrEmpty()) {
            ImageManage.get(binding.headGroupAvatar.context).load(data.avatar)
                .placeholder(R.drawable.ic_default_group)
                .error(R.drawable.ic_default_group)
                .into(binding.headGroupAvatar)
        }
        //进群
        binding.headGroupAvatar.setOnClickListener {
            // Passes true when the head role is admin, leader or member, so the listener can tell
            // members from visitors.
            goodsDetailClickListener?.onOpenGroup(isFollow)
        }
        //群标题
        binding.headGroupTitle.text = data.groupname
        //群主体
        binding.headKey.text = DBUtils.getWorkName(data.workname ?: "")
        //群tag
        binding.headShiliang.text = data.tags?.appetite ?: ""
        //群类型
        binding.headType.text = data.tags?.groupType ?: ""
        //群地址
        binding.headAddress.text = data.tags?.city ?: ""
        //加入按钮
        if (isFollow) {
            // Joined users get a plain label with no new click listener; others get an add icon,
            // white text, an orange background and a join callback.
            binding.headJoinStatus.clearDrawable()
            binding.headJoinStatus.text = "已加入"
            binding.headJoinStatus.setBackgroundResource(R.drawable.shape_bg_13rad)
        } else {
            binding.headJoinStatus.setDrawable(binding.headJoinStatus.context, 0, R.drawable.ic_add_group)
            binding.headJoinStatus.text = "加入"
            binding.headJoinStatus.setTextColor(R.color.ks_white.toColorValue())
            binding.headJoinStatus.setBackgroundResource(R.drawable.shape_orange_13rad)
            binding.headJoinStatus.setOnClickListener {
                goodsDetailClickListener?.onJoinGroupClick()
            }
        }

        //状态
        if (status == GoodStatus.PRE_POST.status || status == GoodStatus.READY.status) {
            // PRE_POST and READY share one label. Any status not listed, including null, falls
            // through to the last label.
            binding.headStatus.text = "准备开谷"
        } else if (status == GoodStatus.OPEN.status) {
            binding.headStatus.text = "开谷中"
        } else if (status == GoodStatus.PAYING.status) {
            binding.headStatus.text = "已截团"
        } else if (status == GoodStatus.ORDERING.status) {
            binding.headStatus.text = "已下单"
        } else {
            binding.headStatus.text = "已到货"
        }
    }

    private fun updateRankTitle(fixData: FixedGoodsDetails, binding: ListGoodsDetails2TitleBinding) {
        val data = fixData.title ?: return
        binding.title = data
        // A null total becomes an empty string. The price is hidden for READY and OPEN, but any
        // non-empty total forces it visible again with a ¥ prefix.
        val prices = fixData.totalPrices ?: ""
        binding.price.setVisibility(if (status == GoodStatus.READY.status || status == GoodStatus.OPEN.status) View.GONE else View.VISIBLE)
        if (prices.isNotEmpty()) {
            binding.price.visibility = View.VISIBLE
            binding.price.text = "预计¥$prices"
        }
    }

    private fun updateRank(fixData: FixedGoodsDetails, binding: ListGoodsDetails2RankBinding) {
        val data = fixData.rankData ?: return
        binding.title.text = data.title

        //图片
        ImageManage.get(binding.pic.context).load(data.imageUrl)
            .placeholder(R.drawable.img_place_holder)
            .error(R.drawable.img_place_holder)
            .into(binding.pic)

        //描述
        val ss = data.content?.substringBefore("请设置") ?: ""
        // content is split around the marker 请设置: "A请设置B" gives ss "A" and cc "B". When the marker
        // is missing, Kotlin returns the whole string from both calls, so both halves equal the
        // full content.
        val cc = data.content?.substringAfter("请设置") ?: ""
        // The part before the marker is turned into character text through Utils.getCharFromCid
        // with the group id, then joined to the remainder with a hyphen.
        binding.desc.text = Utils.getCharFromCid(data.workname, ss, SharedPreferencesUtil.getGroupId()) + "-" + cc

        //超排显示
        binding.tag.visibility = if ((data.out ?: 0) > 0 || !data.type.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The tag shows when out is positive or type is non-empty. The two named types get blue
        // styling; otherwise a positive out gets the red 部分超配 label.
        if (data.type == "凹余(吃加开)" || data.type == "包尾") {
            //凹余、包尾标签
            binding.tag.text = data.type
            binding.tag.setTextColor(R.color.ks_blue.toColorValue())
            binding.tag.setBackgroundResource(R.drawable.shape_blue10_4rad)
        } else if ((data.out ?: 0) > 0) {
            binding.tag.text = "部分超配"
            binding.tag.setTextColor(R.color.ks_red.toColorValue())
            binding.tag.setBackgroundResource(R.drawable.shape_red10_4rad)
        }

        //用户自己的价格
        binding.price.visibility = if (status == GoodStatus.READY.status || status == GoodStatus.OPEN.status) View.GONE else View.VISIBLE
        // A null price leaves the previous text, but visibility still follows status.
        data.price?.let {
            binding.price.text = "¥$it"
        }

        //上下背景
        val length = if (!isShowMore) {
            // Collapsed: rows with index 3 or more get height 0, and index 2 is treated as the
            // last row. Expanded: every row wraps content and the last index is rankSize - 1. With
            // rankSize 5, collapsed shows 0..2 with 2 rounded at the bottom, and expanded shows
            // 0..4 with 4 rounded.
            binding.root.layoutParams.height = if (data.index >= 3) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            2
        } else {
            binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            fixData.rankSize - 1
        }
        // Index 0 is checked first, so a single expanded row (length 0) gets top corners and a
        // visible line rather than bottom corners.
        if (data.index == 0) {
            binding.root.setBackgroundResource(R.drawable.shape_bg_8rad_top)
            binding.line.visibility = View.VISIBLE
        } else if (data.index == length) {
            binding.root.setBackgroundResource(R.drawable.shape_bg_8rad_bottom)
            binding.line.visibility = View.GONE
        } else {
            binding.root.setBackgroundColor(R.color.ks_bg.toColorValue())
            binding.line.visibility = View.VISIBLE
        }
    }

    private fun updateMore(fixData: FixedGoodsDetails, binding: ListGoodsDetails2MoreBinding) {
        // fixData.isShowMore only decides whether the button appears; the adapter field isShowMore
        // decides its label, icon and the rank rows' heights.
        val data = fixData.isShowMore
        binding.more.visibility = if (data) View.VISIBLE else View.GONE
        binding.more.text = if (isShowMore) "收起排谷" else "展开排谷"
        if (isShowMore) {
            binding.more.setDrawable(binding.more.context, 2, R.drawable.ic_goods_fold)
        } else {
            binding.more.setDrawable(binding.more.context, 2, R.drawable.ic_goods_expand)
        }
        binding.more.setOnClickListener {
            // Taps are ignored when myGoodsData.data holds 3 or fewer entries. Otherwise the flag
            // flips and rows from position 1 are rebound across size + 2 rows, e.g. 5 entries
            // refresh positions 1 through 7, so each rank row recomputes its height and corners.
            val length = fixData.myGoodsData?.data ?: arrayListOf()
            if (length.size <= 3) return@setOnClickListener
            isShowMore = !isShowMore
            notifyItemRangeChanged(1, length.size + 2)
        }
    }

    private fun updateGoodTitle(fixData: FixedGoodsDetails, binding: ListGoodsDetails2TitleBinding) {
        val data = fixData.title ?: return
        binding.title = data
        // Title rows mark admin for headData roles admin or leader; before the head row binds,
        // this is false.
        binding.isAdmin = headData?.role == "admin" || headData?.role == "leader"
    }

    private fun updateGood(fixData: FixedGoodsDetails, viewHolder: ViewHolder, binding: ListGoodsDetails2GoodBinding) {
        val data = fixData.goodsData ?: return
        // A null set count becomes -1, which the card shows as 不限 and treats as no set limit.
        val setNum = data.set ?: -1
        val goodsPos = fixData.goodsPos

        //判断是否有修改权限
        val isAdmin = Utils.isAdmin(role)
        binding.groupEdit.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.editPrice.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.changeImage.text = if (isAdmin) "替换图片" else "查看大图"
        //图片
        if (!data.files?.pic0.isNullOrEmpty()) {
            val pic = SharedPreferencesUtil.getOSSBaseUrl() + "/" + data.files?.pic0
            ImageManage.get(binding.pic.context).load(pic)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(binding.pic)
            ImageManage.get(binding.image.context).load(pic)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(binding.image)
            binding.image.setOnClickListener {
                val path = ImageManage.get(binding.root.context).getImagePathFromUrl(pic)
                if (path != null) {
                    val ext = File(path).extension.replace("_", "")
                    goodsDetailClickListener?.onShowBigImage(headData?.groupname.orEmpty() + "_" + data.title + "." + ext, path)
                } else {
                    "无法显示大图".showToast()
                }
            }
        } else {
            binding.image.setImageResource(R.drawable.img_place_holder)
            binding.pic.setImageResource(R.drawable.img_place_holder)
            // The listener is cleared so a recycled holder does not open the previous good's
            // picture.
            binding.image.setOnClickListener(null)
        }
        val admin = headData?.role == "admin" || headData?.role == "leader"
        binding.isAdmin = admin
        //标题
        binding.title.text = data.title
        //规格价格最便宜
        var totalPrice = 0f
        // The price is the lowest per-group minimum. With originPrices [[10,8],[12]], itemForbids
        // [[0,1]] and estimatedDiscount 0.9, group 0 keeps only 10 (flag 0) giving 9.0. Group 1
        // has no forbid list and gives 10.8. totalPrice stays 9.0.
        data.originPrices?.forEachIndexed { index, floats ->
            val realPrices = arrayListOf<Float>()
            // A group whose forbid list is missing or shorter than index counts every price; a
            // forbid list that is present but shorter than the price list excludes the extra
            // prices.
            val ables = data.itemForbids?.let { if (it.size > index) it[index] else null }
            floats.forEachIndexed { index2, number ->
                val price = number.toFloat()
                //有禁用配置时只统计标记为0的规格
                if (ables != null && (ables.size <= index2 || ables[index2] != 0)) return@forEachIndexed
                // Prices and the discount go through their toString forms into BigDecimal, so the
                // multiplication uses the printed decimal digits, and the product is rounded half
                // up to 2 places.
                realPrices.add(if (data.estimatedDiscount != null) BigDecimal(price.toString()).multiply(BigDecimal(data.estimatedDiscount.toString())).setScale(2, RoundingMode.HALF_UP).toFloat() else price)
            }
            val minPrice = realPrices.minOrNull() ?: 0f
            // A group with no usable price yields 0, which never replaces a found price; a 0 total
            // is replaced by the next group's minimum, and stays 0.00 if none exists.
            if (totalPrice == 0f || (minPrice < totalPrice && minPrice != 0f)) totalPrice = minPrice
        }
        // Shown rounded half up to two decimals with a trailing 起, e.g. 9 becomes ¥9.00起.
        val ll = BigDecimal(totalPrice.toString()).setScale(2, RoundingMode.HALF_UP)
        binding.price.text = Utils.spannableGoodPrice("¥${ll}起")
        //描述
        val chars = Utils.getCharsFromCid(headData?.workname, data.characters, SharedPreferencesUtil.getGroupId())
        // Character names from the character ids are joined with 、 after the 角色： prefix; an empty
        // result leaves just the prefix.
        binding.desc.text = "角色："+TextUtils.join("、", chars.map { it.name })
        // The !! throws if getWorkName returns null. Names longer than 7 characters are cut to the
        // first 6 plus "...", so a 10-character name shows 6 characters and an ellipsis, while a
        // 7-character name shows in full.
        val dbwork = DBUtils.getWorkName(headData?.workname ?: "")!!
        //作品
        binding.work.text = Utils.spannableGoodDetail(
            String.format(R.string.goods_work.toResString(), if (dbwork.length > 7) dbwork.substring(startIndex = 0, endIndex = 6) + "..." else dbwork)
        )
        //发行方
        binding.issuer.text = Utils.spannableGoodDetail(
            String.format(R.string.goods_issuer.toResString(), data.issuer)
        )
        //类型
        data.types?.let {
            // More than two types are summarized, e.g. ["A","B","C"] becomes "A、B等3种"; two or
            // fewer are simply joined with 、.
            var typeText = if (it.size > 2) it[0] + "、" + it[1] + "等" + it.size + "种" else it.joinToString("、")
            binding.type.text = Utils.spannableGoodDetail(
                String.format(R.string.goods_type.toResString(), typeText)
            )
        }
        //套数
        binding.set.text = if (setNum == -1) "不限" else setNum.toString()

        //开团时间
        val startTime = if (data.goodsStageStarts != null && data.goodsStageStarts != 9999999999) data.goodsStageStarts else null
        //撤排期限
        val cancelTime = if (data.cancelLimitEnds != null && data.cancelLimitEnds != 9999999999) data.cancelLimitEnds else null
        //统一字符串
        val startTimeStr = Utils.getCSTDateTimeFromUTC(startTime, "yyyy-MM-dd HH:mm").ifEmpty { "请设置" }
        // A null time or 9999999999 is turned into null before formatting, and an empty formatted
        // result is shown as 请设置. The cancel time text is only written when cancelLimit is true.
        val cancelTimeStr = Utils.getCSTDateTimeFromUTC(cancelTime, "yyyy-MM-dd HH:mm").ifEmpty { "请设置" }
        binding.startTime.text = startTimeStr
        if (data.cancelLimit == true) binding.cancelTime.text = cancelTimeStr
        //撤排
        val isNotAllow = startTime != null && cancelTime != null && data.goodsStageStarts == data.cancelLimitEnds
        // cancelLimit not true gives 不限制. When it is true, both times are set and they are equal,
        // it gives 不允许; any other true case gives 限制.
        binding.chepai.text = if (data.cancelLimit == true) (if (isNotAllow) "不允许" else "限制") else "不限制"
        //麻保存时间
        if (data.maProtection == true) {
            //是
            binding.maProtection.text = "是"
            binding.maProtectionDuration.visibility = View.VISIBLE
            binding.aomaForce.visibility = View.VISIBLE
            binding.qinma.visibility = View.VISIBLE
            binding.fenshi.visibility = View.VISIBLE
            // Without a stored expiry, the expiry is start plus hours times 3600 seconds, e.g.
            // start 1000 with 24 hours gives 87400; a missing start or duration counts as 0.
            val expireTime = data.maProtectionExpire ?: ((data.goodsStageStarts ?: 0) + (data.maProtectionTime ?: 0) * 60 * 60)
            val expireTimeStr = String.format(R.string.goods_ma_protection_duration2.toResString(), data.maProtectionTime ?: 0, Utils.getCSTDateTimeFromUTC(expireTime, "yyyy-MM-dd HH:mm"))
            binding.maProtectionDuration.text = expireTimeStr
        } else {
            binding.maProtection.text = "否"
            binding.maProtectionDuration.visibility = View.GONE
            binding.aomaForce.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
        }
        //麻配比
        val qinmaText = String.format(R.string.goods_qinma2.toResString(), data.qinmaE1 ?: 0, data.qinmaE2 ?: 0)
        // Missing ratio values are formatted as 0, so an unset ratio still renders through the
        // resource template.
        binding.qinma.text = qinmaText
        //分饰配比
        val fenshiText = String.format(R.string.goods_fenshi2.toResString(), data.fenshiE1 ?: 0, data.fenshiE2 ?: 0)
        binding.fenshi.text = fenshiText
        //尽量均分
        data.isAverage?.let {
            // Both balance rows become visible with 是/否 only when their flag is non-null.
            binding.jun1.visibility = View.VISIBLE
            binding.jun1.text = if (it) "是" else "否"
        }
        //尽量不同角色
        data.isTedian?.let {
            binding.jun2.visibility = View.VISIBLE
            binding.jun2.text = if (it) "是" else "否"
        }

        // The holder's previous timer is stopped first, so a recycled holder does not keep ticking
        // into another good's countdown label.
        viewHolder.countDownTimer?.cancel()
        viewHolder.countDownTimer = null
        //没有开团时间需要设置
        if (data.status == GoodStatus.PRE_POST.status && data.goodsStageStarts == 9999999999) {
            // In PRE_POST with start 9999999999, the countdown row becomes a button that asks the
            // listener to open the time setting.
            binding.rankTime.visibility = View.VISIBLE
            binding.rankTime.setLeftImage(binding.rankTime.context, "设置抢谷时间", R.drawable.ic_goods_time_edit)
            binding.rankTime.setOnClickListener { goodsDetailClickListener?.openTimeSet() }
        } else {
            binding.rankTime.visibility = View.VISIBLE
            binding.rankTime.setOnClickListener(null)
            // No countdown unless status is READY or PRE_POST, and a start time of exactly 0 also
            // hides the row.
            if ((data.status != GoodStatus.READY.status && data.status != GoodStatus.PRE_POST.status) || (startTime != null && startTime == 0L)) {
                binding.rankTime.visibility = View.GONE
            } else {
                if (viewHolder.countDownTimer != null) {
                    viewHolder.countDownTimer?.cancel()
                    viewHolder.countDownTimer = null
                }
                val time = System.currentTimeMillis()
                // Duration in ms is start seconds times 1000, minus now, plus headData.diffTime.
                // For example, start 1,000,000 s and now 999,990,000 ms give 10,000 ms. A result
                // of zero or less makes CountDownTimer.start call onFinish at once, which hides
                // the row.
                viewHolder.countDownTimer = object : CountDownTimer((startTime ?: 0) * 1000 - time + (headData?.diffTime ?: 0), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining ms into days, hours, minutes and seconds and omits
                        // zero parts: 90,061,000 ms shows "1天 1时 1分 1秒 后开谷", and 3,600,000 shows
                        // "1时 后开谷".
                        val day = millisUntilFinished / 1000 / 86400
                        val hour = (millisUntilFinished - day * 1000 * 86400) / 1000 / 3600
                        val min = (millisUntilFinished - day * 1000 * 86400 - hour * 1000 * 3600) / 1000 / 60
                        val second = (millisUntilFinished - day * 1000 * 86400 - hour * 1000 * 3600 - min * 1000 * 60) / 1000
                        binding.rankTime.text = "${if (day > 0) day.toString() + "天 " else ""}${if (hour > 0) hour.toString() + "时 " else ""}${if (min > 0) min.toString() + "分 " else ""}${if (second > 0) second.toString() + "秒 " else ""}后开谷"
                    }

                    // Also run by clearCountDown, so stopping timers there hides the label too.
                    override fun onFinish() {
                        // 倒计时结束时触发的操作
                        binding.rankTime.visibility = View.GONE
                    }
                }.start()
                // Registered under the holder's current position so clearCountDown can reach
                // timers of rows no longer bound.
                countDownTimers[viewHolder.absoluteAdapterPosition] = viewHolder.countDownTimer
            }
        }

        // For GROUP_TYPES[1] the rule block is relabeled, the protection rows are hidden and the
        // auto-list and ratio values show only for a set count above 0; the matching titles are
        // hidden here and re-shown by showDetails.
        if (groupType == CommonConstants.GROUP_TYPES[1]) {
            //量
            binding.momTitle.text = "食量规则"
            //麻保存时间
            binding.maProtectionTitle.visibility = View.GONE
            binding.maProtection.visibility = View.GONE
            binding.maProtectionDurationTitle.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            //阿吗
            binding.aomaForceTitle.text = "食量自动上表"
            binding.aomaForce.visibility = if (setNum > 0) View.VISIBLE else View.GONE
            //麻配比
            binding.qinmaTitle.visibility = View.GONE
            binding.qinma.visibility = if (setNum > 0) View.VISIBLE else View.GONE
            //分饰配比
            binding.fenshiTitle.visibility = View.GONE
            binding.fenshi.visibility = if (setNum > 0) View.VISIBLE else View.GONE
            //食量自动上表
            binding.aomaForce.text = if (data.shiliangForce == true) "是" else "否"
        } else if (groupType == CommonConstants.GROUP_TYPES[2]){
            //阿吗规则
            binding.momTitle.visibility = View.GONE
            //麻保存时间
            binding.maProtectionTitle.visibility = View.GONE
            // For GROUP_TYPES[2] every rule row and title is hidden, regardless of set count or
            // protection.
            binding.maProtection.visibility = View.GONE
            binding.maProtectionDurationTitle.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            //阿吗
            binding.aomaForceTitle.visibility = View.GONE
            binding.aomaForce.visibility = View.GONE
            //麻配比
            binding.qinmaTitle.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            //分饰配比
            binding.fenshiTitle.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
        } else {
            // The default group type keeps all rule rows, with visibility left to the protection
            // flag and showDetails.
            binding.momTitle.text = "妈位规则"
            binding.aomaForce.text = if (data.aomaForce == true) "是" else "否"
        }

        //是否展开
        binding.more.setOnClickListener {
            // Toggles this good's goodsPos in openItem and rebinds the row, which reruns
            // showDetails with the new state.
            if (openItem.contains(goodsPos)) {
                openItem.remove(goodsPos)
            } else {
                openItem.add(goodsPos)
            }
            notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }
        if (openItem.contains(goodsPos)) {
            //显示详情
            showDetails(binding, true, data.cancelLimit == true && !isNotAllow, data.maProtection == true)
            // When expanded, changeImage shows for every role with the label chosen earlier by
            // isAdmin; groupEdit follows the headData role. Cancel rows appear only when the limit
            // is on and not 不允许.
            binding.changeImage.visibility = View.VISIBLE
            binding.groupEdit.visibility = if (admin) View.VISIBLE else View.GONE
            binding.more.text = "收起谷子详情"
            binding.more.setDrawable(binding.more.context, 2, R.drawable.ic_goods_fold)
        } else {
            //不显示详情
            showDetails(binding, false, data.cancelLimit == true && !isNotAllow, data.maProtection == true)
            binding.changeImage.visibility = View.GONE
            binding.groupEdit.visibility = View.GONE
            binding.more.text = "展开谷子详情"
            binding.more.setDrawable(binding.more.context, 2, R.drawable.ic_goods_expand)
        }

        //点击插队
        binding.lineUp.setOnClickListener {
            // A missing extraId is sent as an empty string, and startTime may be null when no
            // start is set.
            goodsDetailClickListener?.onLineupRushClick(data.extraId ?: "", fixData.goodsPos, startTime)
        }

        //点击修改
        //预加价
        binding.editPrice.setOnClickListener {
            goodsDetailClickListener?.openRoleTypeSet(goodsPos)
        }
        binding.editSet.setOnClickListener {
            // Two-tap edit for the set count: the first tap tints the value, letting showSetNum
            // change data; the second clears the tint and sends the mutated data through
            // updateGoods.
            val isSelect = binding.editSet.isEditSelect()
            binding.set.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            if (isSelect) goodsDetailClickListener?.updateGoods(goodsPos, data)
            binding.editSet.setEditSelect(!isSelect)
        }
        //点击修改图片
        binding.changeImage.setOnClickListener {
            //判断状态是否修改了
            if (isChange(data.status)) {
                "已开谷，不可修改".showToast()
                return@setOnClickListener
            }

            // The status check runs before the role check, so non-admins also see the locked toast
            // once the good has opened; only admins reach the album.
            if (!isAdmin) return@setOnClickListener
            addPic(binding.image, goodsPos, data)
        }
        binding.set.setOnClickListener {
            // Opens the set list only for admins while editSet is selected. The holder's adapter
            // position is used as the dataSet index inside showSetNum.
            if (!isAdmin || !binding.editSet.isEditSelect()) return@setOnClickListener
            showSetNum(binding, viewHolder.absoluteAdapterPosition)
        }
        binding.editTime.setOnClickListener {
            if (isChange(data.status)) {
                "已开谷，不可修改".showToast()
                return@setOnClickListener
            }
            // With start 9999999999, editing is handed to the listener's time setter instead of
            // the inline fields.
            if (data.goodsStageStarts == 9999999999) {
                goodsDetailClickListener?.openTimeSet()
                return@setOnClickListener
            }
            //点击的时候判断有多少种情况，如果是没有打开，就是修改时间，修改完成就是保存
            val isSelect = binding.editTime.isEditSelect()
            // Leaving edit mode while the limit label reads 限制 or 请设置 needs a usable cancel end:
            // null, 9999999999 or a value equal to the start is refused with a toast, and the
            // fields stay in edit mode.
            val str = binding.chepai.text.toString().trim()
            if (isSelect && (str == "限制" || str == "请设置")) {
                if (data.cancelLimitEnds == null) {
                    "请设置撤排期限".showToast()
                    return@setOnClickListener
                } else if (data.cancelLimitEnds == 9999999999 || data.cancelLimitEnds == data.goodsStageStarts){
                    "请设置撤排期限".showToast()
                    return@setOnClickListener
                }
            }
            binding.startTime.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.cancelTime.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.chepai.setBackgroundColor(if (!isSelect) R.color.ks_red10.toColorValue() else android.R.color.transparent.toColorValue())
            // In edit mode the limit row is forced visible so it can be chosen; on save both title
            // and value are hidden until the next bind recomputes them.
            binding.chepaiTitle.visibility = if (!isSelect) View.VISIBLE else View.GONE
            binding.chepai.visibility = if (isSelect) View.GONE else View.VISIBLE
            if (isSelect) {
                goodsDetailClickListener?.updateGoods(goodsPos, data)
            }
            binding.editTime.setEditSelect(!isSelect)
        }
        binding.startTime.setOnClickListener {
            //设置具体时间
            if (!isAdmin || !binding.editTime.isEditSelect()) return@setOnClickListener
            var time = binding.startTime.text.toString().trim()
            // An empty or 请设置 label is replaced by Utils.getDefaultStartTime, which is then parsed
            // with the same pattern as the shown text.
            if (time.isEmpty() || time == "请设置") time = Utils.getDefaultStartTime()
            val builder = showDatePicker(Utils.date2TimeStamp(time, "yyyy-MM-dd HH:mm"))
            builder.setOnChoose { millisecond ->
                binding.startTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                        .format(Date(millisecond))
                // The picker returns ms, stored as whole seconds (90,061,500 ms becomes 90,061).
                // The shown text is formatted in the device's default time zone. A new start also
                // sets cancelLimitEnds to 0 and the limit label back to 请设置, so the limit has to
                // be picked again.
                data.goodsStageStarts = millisecond / 1000
                //修改开团时间后同时清理撤排期限
                data.cancelLimitEnds = 0
                binding.chepai.text = "请设置"
            }
        }
        binding.chepai.setOnClickListener {
            if (!isAdmin || !binding.editTime.isEditSelect()) return@setOnClickListener
            // Only 限制 sets cancelLimit true; 不限制 and 不允许 both set it false, which also zeroes
            // cancelLimitEnds and resets the cancel time label.
            showCancelLimit(binding.chepai.text.toString()) {
                data.cancelLimit = it == "限制"
                binding.chepai.text = it
                if (data.cancelLimit != true) {
                    //清除数据
                    data.cancelLimitEnds = 0
                    binding.cancelTime.text = "请设置"
                }
            }
        }
        binding.cancelTime.setOnClickListener {
            if (!isAdmin || !binding.editTime.isEditSelect()) return@setOnClickListener
            var time = binding.cancelTime.text.toString().trim()
            // Same flow as the start time, defaulting to Utils.getDefaultEndTime and storing the
            // end in seconds without touching the start.
            if (time.isEmpty() || time == "请设置") time = Utils.getDefaultEndTime()
            val builder = showDatePicker(Utils.date2TimeStamp(time, "yyyy-MM-dd HH:mm"))
            builder.setOnChoose { millisecond ->
                binding.cancelTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                        .format(Date(millisecond))
                data.cancelLimitEnds = millisecond / 1000
            }
        }
        binding.editMom.setOnClickListener {
            //判断状态是否修改了
            if (isChange(data.status)) {
                "已开谷，不可修改".showToast()
                return@setOnClickListener
            }
            // Two-tap edit for the rule block, blocked once the good has opened: the first tap
            // tints the five rule values, the second clears them and sends data through
            // updateGoods.
            val isSelect = binding.editMom.isEditSelect()
            binding.maProtection.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.maProtectionDuration.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.aomaForce.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.qinma.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.fenshi.setBackgroundColor(if (!isSelect) R.color.ks_red10.toColorValue() else android.R.color.transparent.toColorValue())
            if (isSelect) goodsDetailClickListener?.updateGoods(goodsPos, data)
            binding.editMom.setEditSelect(!isSelect)
        }
        binding.maProtection.setOnClickListener {
            if (!isAdmin || !binding.editMom.isEditSelect()) return@setOnClickListener
            // Turning protection on or off shows or hides the duration, auto-list and both ratio
            // rows together.
            showWhether(data.maProtection == true) {
                data.maProtection = it
                binding.maProtection.text = if (it) "是" else "否"
                binding.maProtectionDuration.visibility = if (it) View.VISIBLE else View.GONE
                binding.aomaForce.visibility = if (it) View.VISIBLE else View.GONE
                binding.qinma.visibility = if (it) View.VISIBLE else View.GONE
                binding.fenshi.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        binding.maProtectionDuration.setOnClickListener {
            if (!isAdmin || !binding.editMom.isEditSelect()) return@setOnClickListener
            // The holder's adapter position indexes dataSet inside showMaProtectionDuration.
            showMaProtectionDuration(binding, viewHolder.absoluteAdapterPosition)
        }
        binding.aomaForce.setOnClickListener {
            if (!isAdmin || !binding.editMom.isEditSelect()) return@setOnClickListener
            // Turning auto-list on hides any visible ratio rows; turning it off shows them; the
            // rows are left as they are when neither case applies.
            showWhether(data.aomaForce == true) {
                data.aomaForce = it
                binding.aomaForce.text = if (it) "是" else "否"
                if ((binding.qinma.isVisible || binding.fenshi.isVisible) && data.aomaForce == true) {
                    binding.qinma.visibility = View.GONE
                    binding.fenshi.visibility = View.GONE
                } else if (data.aomaForce == false) {
                    binding.qinma.visibility = View.VISIBLE
                    binding.fenshi.visibility = View.VISIBLE
                }
            }
        }
        binding.qinma.setOnClickListener {
            if (!isAdmin || !binding.editMom.isEditSelect()) return@setOnClickListener
            // Ratios are bounded by the set count, so an unlimited count (-1) is refused before
            // the dialog.
            if (data.set == -1) {
                "请先设置套数".showToast()
            } else {
                showShiLiangDialog(binding, 1, viewHolder.absoluteAdapterPosition)
            }
        }
        binding.fenshi.setOnClickListener {
            if (!isAdmin || !binding.editMom.isEditSelect()) return@setOnClickListener
            if (data.set == -1) {
                "请先设置套数".showToast()
            } else {
                showShiLiangDialog(binding, 2, viewHolder.absoluteAdapterPosition)
            }
        }
        // Two-tap edit for the two balance flags, sent through updateGoods on the second tap;
        // unlike the other blocks it has no status check.
        binding.editJun.setOnClickListener {
            val isSelect = binding.editJun.isEditSelect()
            binding.jun1.setBackgroundColor(if (isSelect) android.R.color.transparent.toColorValue() else R.color.ks_red10.toColorValue())
            binding.jun2.setBackgroundColor(if (!isSelect) R.color.ks_red10.toColorValue() else android.R.color.transparent.toColorValue())
            if (isSelect) goodsDetailClickListener?.updateGoods(goodsPos, data)
            binding.editJun.setEditSelect(!isSelect)
        }
        // Both balance rows open a 是/否 list while editJun is selected and write the choice
        // straight into data.
        binding.jun1.setOnClickListener {
            if (!isAdmin || !binding.editJun.isEditSelect()) return@setOnClickListener
            showWhether(data.isAverage == true) {
                data.isAverage = it
                binding.jun1.text = if (it) "是" else "否"
            }
        }
        binding.jun2.setOnClickListener {
            if (!isAdmin || !binding.editJun.isEditSelect()) return@setOnClickListener
            showWhether(data.isTedian == true) {
                data.isTedian = it
                binding.jun2.text = if (it) "是" else "否"
            }
        }
    }

    /**
     * Bottom rows get no data binding here; their layout is shown as inflated.
     */
    private fun updateBottom(fixData: FixedGoodsDetails, binding: ListGoodsDetails2BottomBinding) {

    }

    /**
     * Opens the album with a 16:9 hint. On success it shows the decoded file at once, puts the
     * local path in data.files.pic0 and passes that path to updateGoods for this goods index.
     */
    private fun addPic(imageView: ImageView, goodsPos: Int, data: Tokuten) {
        PhotoUtils.openAlbum(context, "16:9", object : TakePhotoListener {
            override fun takeSuccess(uri: Uri) {
                val imgPath = URIPathHelper.getPath(context, uri)
                if (imgPath.isNullOrEmpty()) {
                    "选取照片失败".showToast()
                    return
                }

                val bitmap = BitmapFactory.decodeFile(imgPath)
                imageView.setScaleBitmap(bitmap)
                data.files = SingleFiles(pic0 = imgPath)

                goodsDetailClickListener?.updateGoods(goodsPos, data, imgPath)
            }

            override fun takeFailure(reason: String) {
                "error: $reason".showToast()
            }
        })
    }

    /**
     * Same album flow for the head image; the local path is only handed to onChangeHeadImage, and
     * no data object is changed.
     */
    private fun changeHeadImage(headImg: ImageView) {
        PhotoUtils.openAlbum(context, "16:9", object : TakePhotoListener {
            override fun takeSuccess(uri: Uri) {
                val imgPath = URIPathHelper.getPath(context, uri)
                if (imgPath.isNullOrEmpty()) {
                    "选取照片失败".showToast()
                    return
                }
                val bitmap = BitmapFactory.decodeFile(imgPath)
                headImg.setScaleBitmap(bitmap)

                //保存照片地址
                goodsDetailClickListener?.onChangeHeadImage(imgPath)
            }

            override fun takeFailure(reason: String) {
                "error: $reason".showToast()
            }
        })
    }

    private fun showSetNum(binding: ListGoodsDetails2GoodBinding, pos: Int) {
        // pos must be a dataSet index; the chosen count is written into that entry's goodsData.
        val data = dataSet[pos]
        val num = data.goodsData?.set ?: 0
        val dialogBinding: DialogListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_list, null, false)
        val dialog = BottomDialog(context, 300f.dp)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val value = it.tag as String
            // 不限 maps to -1, and any other tag is parsed as an integer. Outside GROUP_TYPES[2],
            // the auto-list and ratio rows show only for a count above 0.
            val set = if (value == "不限") -1 else value.toInt()
            if (groupType != CommonConstants.GROUP_TYPES[2]) {
                binding.aomaForce.visibility = if (set > 0) View.VISIBLE else View.GONE
                binding.qinma.visibility = if (set > 0) View.VISIBLE else View.GONE
                binding.fenshi.visibility = if (set > 0) View.VISIBLE else View.GONE
            }
            data.goodsData?.set = set
            binding.set.text = value
            dialog.dismiss()
        }
        // The current value is highlighted, with -1 shown as 不限; a null count is highlighted as 0.
        adapter.setSelect(if (num == -1) "不限" else num.toString())
        val newData = ArrayList<String>()
        newData.add("不限")
        // The list holds 不限 followed by 0 through 9999, 10,001 entries in all.
        for (i in 0..9999) {
            newData.add(i.toString())
        }
        adapter.setData(newData)

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * Shows the picker right away and returns the builder so the caller can attach setOnChoose;
     * the time passed in is the preset value.
     */
    private fun showDatePicker(time: Long): CardDatePickerDialog.Builder {
        val list = mutableListOf(0, 1, 2, 3, 4)
        val builder = CardDatePickerDialog.Builder(context)
            .setDefaultTime(time)
            .showBackNow(false)
            .setDisplayType(list)
            .showFocusDateInfo(false)
            .setBackGroundModel(2)
        builder.build().show()
        return builder
    }

    /**
     * Offers 是 and 否, highlights the current value and reports true only for a tap on 是 before
     * closing.
     */
    private fun showWhether(isOpen: Boolean, listener: (Boolean) -> Unit) {
        val dialogBinding: DialogListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_list, null, false)
        val dialog = BottomDialog(context)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val type = it.tag as String
            listener.invoke(type == "是")
            dialog.dismiss()
        }
        adapter.setSelect(if (isOpen) "是" else "否")
        adapter.setData(arrayListOf("是", "否"))

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * The three limit labels returned here are the exact strings that updateGood compares against.
     */
    private fun showCancelLimit(type: String, listener: (String) -> Unit) {
        val dialogBinding: DialogListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_list, null, false)
        val dialog = BottomDialog(context)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val item = it.tag as String
            listener.invoke(item)
            dialog.dismiss()
        }
        adapter.setSelect(type)
        adapter.setData(arrayListOf("限制", "不限制", "不允许"))

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * A null duration defaults to 24 for the highlight, and 0 is highlighted under 永久. The first
     * entry of PROTECTION_TIME_LIST is stored as 0 and the rest are parsed as hours. The label
     * shows the stored maProtectionExpire, which this method does not recompute.
     */
    private fun showMaProtectionDuration(binding: ListGoodsDetails2GoodBinding, pos: Int) {
        val data = dataSet[pos]
        val time = data.goodsData?.maProtectionTime ?: 24
        val dialogBinding: DialogListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_list, null, false)
        val dialog = BottomDialog(context)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val item = it.tag as String
            data.goodsData?.maProtectionTime = if (item == CommonConstants.PROTECTION_TIME_LIST[0]) 0 else item.toInt()
            val expireTimeStr = String.format(R.string.goods_ma_protection_duration2.toResString(), data.goodsData?.maProtectionTime, Utils.getCSTDateTimeFromUTC(data.goodsData?.maProtectionExpire, "yyyy-MM-dd HH:mm"))
            binding.maProtectionDuration.text = expireTimeStr
            dialog.dismiss()
        }
        adapter.setSelect(if (time == 0) "永久" else time.toString())
        adapter.setData(CommonConstants.PROTECTION_TIME_LIST)

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun showShiLiangDialog(binding: ListGoodsDetails2GoodBinding, type: Int, pos: Int) {
        // type 1 edits the qinma pair and any other type edits the fenshi pair. A null set count
        // is treated as 0.
        val data = dataSet[pos].goodsData ?: return
        val setNum = data.set ?: 0

        var qinma1N = data.qinmaE1 ?: 0
        var qinma2N = data.qinmaE2 ?: 0
        var fenshi1N = data.fenshiE1 ?: 0
        var fenshi2N = data.fenshiE2 ?: 0
        // Inconsistent stored ratios are reset to zero. With setNum 3, qinma 2/3 and fenshi 1/1,
        // qinma2 + fenshi2 = 4 exceeds 3, so all four become 0.
        if (qinma1N > setNum || qinma2N > setNum || fenshi1N > setNum || fenshi2N > setNum || qinma1N + fenshi1N > setNum || qinma2N + fenshi2N > setNum) {
            qinma1N = 0
            qinma2N = 0
            fenshi1N = 0
            fenshi2N = 0
        }
        // With setNum 5, qinma 1/3 and fenshi 1/2, type 1 gets first-column max 5 - 1 - (2 - 1) =
        // 3 and second column 1..3. A negative first max or second min closes nothing and returns
        // before any dialog is shown.
        val maxQinma1 = (if (type == 1) setNum - fenshi1N - (fenshi2N - fenshi1N) else (setNum - qinma1N - (qinma2N - qinma1N)))
        val minQinma2 = (if (type == 1) qinma1N else (fenshi1N))
        val maxQinma2 = (if (type == 1) setNum - fenshi2N else (setNum - qinma2N))
        //超出范围
        if (maxQinma1 < 0 || minQinma2 < 0) return
        val dialogBinding: DialogDoubleListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_double_list, null, false)
        val dialog = BottomDialog(context, 300f.dp)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        // Runs on every dismiss, including back or an outside tap. It commits the local picks only
        // when strong does not exceed guaranteed; otherwise it toasts and leaves data unchanged.
        dialog.setOnDismissListener {
            if (type == 1) {
                if (qinma1N > qinma2N) {
                    "保的数量必须大于等于强的数量".showToast()
                    return@setOnDismissListener
                }
                data.qinmaE1 = qinma1N
                data.qinmaE2 = qinma2N
                binding.qinma.text = "强${data.qinmaE1}保${data.qinmaE2}"
            } else {
                if (fenshi1N > fenshi2N) {
                    "保的数量必须大于等于强的数量".showToast()
                    return@setOnDismissListener
                }
                data.fenshiE1 = fenshi1N
                data.fenshiE2 = fenshi2N
                binding.fenshi.text = "强${data.fenshiE1}保${data.fenshiE2}"
            }
        }

        val adapter = ListDialogAdapter()
        val adapter2 = ListDialogAdapter()

        //强/保
        adapter.setData((0..maxQinma1).map { it.toString() })
        // The second column starts at the current strong value, so guaranteed can never be offered
        // below it at open time.
        adapter2.setData((minQinma2..maxQinma2).map { it.toString() })
        if (type == 1) {
            adapter.setSelect(qinma1N.toString())
            adapter2.setSelect(qinma2N.toString())
        } else {
            adapter.setSelect(fenshi1N.toString())
            adapter2.setSelect(fenshi2N.toString())
        }
        // A first-column pick narrows the second column to pick..maxQinma2 without changing the
        // stored second value. If that value is now below the pick, dismiss rejects the pair.
        adapter.simpleClickListener = View.OnClickListener {
            val startYear = (it.tag as String).toInt()
            if (type == 1) {
                qinma1N = startYear
            } else {
                fenshi1N = startYear
            }
            adapter.setSelect(startYear.toString())
            adapter2.setData((startYear..maxQinma2).map { it.toString() })
        }
        // A second-column pick records the value and dismisses, which triggers the commit in the
        // dismiss listener.
        adapter2.simpleClickListener = View.OnClickListener {
            val endYear = (it.tag as String).toInt()
            adapter2.setSelect(endYear.toString())
            if (type == 1) {
                qinma2N = endYear
            } else {
                fenshi2N = endYear
            }
            dialog.dismiss()
        }
        dialogBinding.listRv1.adapter = adapter
        dialogBinding.listRv2.adapter = adapter2
        // One divider instance decorates both lists.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dialogBinding.listRv1.addItemDecoration(divider)
        dialogBinding.listRv2.addItemDecoration(divider)
    }

    /**
     * Sets every detail row from three flags. Cancel rows need both isShow and the limit flag.
     * Rule rows depend on groupType, and for the default type, protection gates the duration,
     * auto-list and ratio rows.
     */
    private fun showDetails(binding: ListGoodsDetails2GoodBinding, isShow: Boolean, cancelLimit: Boolean, maProtection: Boolean) {
        binding.image.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.work.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.line1.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.set.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.issuer.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.line2.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.type.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.startTimeTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.startTime.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.chepaiTitle.setVisibility(if (isShow && cancelLimit) View.VISIBLE else View.GONE)
        binding.chepai.setVisibility(if (isShow && cancelLimit) View.VISIBLE else View.GONE)
        binding.cancelTimeTitle.setVisibility(if (isShow && cancelLimit) View.VISIBLE else View.GONE)
        binding.cancelTime.setVisibility(if (isShow && cancelLimit) View.VISIBLE else View.GONE)
        binding.jun1Title.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.jun1.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.jun2Title.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.jun2.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.goodsDetails.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.goodsDetails2.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.setTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.timeTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        binding.junTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        // For GROUP_TYPES[1] only the block title and auto-list row follow isShow; the protection
        // and ratio rows stay hidden, matching updateGood.
        if (groupType == CommonConstants.GROUP_TYPES[1]) {
            //量
            binding.momTitle.visibility = if (isShow) View.VISIBLE else View.GONE
            //麻保存时间
            binding.maProtectionTitle.visibility = View.GONE
            binding.maProtection.visibility = View.GONE
            binding.maProtectionDurationTitle.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            //阿吗
            binding.aomaForceTitle.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.aomaForce.visibility = if (isShow) View.VISIBLE else View.GONE
            //麻配比
            binding.qinmaTitle.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            //分饰配比
            binding.fenshiTitle.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
        } else if (groupType == CommonConstants.GROUP_TYPES[2]){
            //阿吗规则
            binding.momTitle.visibility = View.GONE
            //麻保存时间
            binding.maProtectionTitle.visibility = View.GONE
            binding.maProtection.visibility = View.GONE
            binding.maProtectionDurationTitle.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            //阿吗
            binding.aomaForceTitle.visibility = View.GONE
            binding.aomaForce.visibility = View.GONE
            //麻配比
            binding.qinmaTitle.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            //分饰配比
            binding.fenshiTitle.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
        } else {
            // Default group type: the block title and protection row follow isShow, while the
            // duration, auto-list and ratio rows also need maProtection.
            binding.momTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
            //麻保存时间
            binding.maProtectionTitle.setVisibility(if (isShow) View.VISIBLE else View.GONE)
            binding.maProtection.setVisibility(if (isShow) View.VISIBLE else View.GONE)
            binding.maProtectionDurationTitle.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            binding.maProtectionDuration.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            //阿吗
            binding.aomaForceTitle.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            binding.aomaForce.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            //麻配比
            binding.qinmaTitle.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            binding.qinma.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            //分饰配比
            binding.fenshiTitle.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
            binding.fenshi.setVisibility(if (isShow && maProtection) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Only PRE_POST and READY allow edits; a null status counts as editable.
     */
    private fun isChange(status: String?) = status != null && status != GoodStatus.PRE_POST.status && status != GoodStatus.READY.status

    /**
     * The holder keeps the countdown it started so the next bind or recycle can cancel it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Handlers behind the row listener classes (ButtonClickListener, StatusClickListener,
     * DialogConfirmClickListener, DialogDismissListener); each does what the matching click or
     * dismiss code in updateGood and showShiLiangDialog does.
     */
    companion object {
        // 亲麻 ratio button: only in edit mode, and only once a finite set is known.
        fun onButtonClick(enabled: Boolean, binding: ListGoodsDetails2GoodBinding, tokuten: Tokuten, adapter: GoodsDetail2Adapter, holder: ViewHolder, view: View) {
            // The holder's adapter position is passed on as a dataSet index, as in the card's own
            // qinma click.
            if (!enabled || !binding.editMom.isEditSelect()) return
            if (tokuten.set == -1) {
                "请先设置套数".showToast()
            } else {
                adapter.showShiLiangDialog(binding, 1, holder.absoluteAdapterPosition)
            }
        }

        // Image change: refused once the good is opened, and only admins may pick a new picture.
        fun onStatusClick(adapter: GoodsDetail2Adapter, tokuten: Tokuten, enabled: Boolean, binding: ListGoodsDetails2GoodBinding, position: Int, view: View) {
            // The status check comes before the enabled check, so a locked good always shows the
            // toast; position is passed to addPic as the goods index.
            if (adapter.isChange(tokuten.status)) {
                "已开谷，不可修改".showToast()
                return
            }
            if (!enabled) return
            adapter.addPic(binding.image, position, tokuten)
        }

        // Strong-count pick: stores it for mode 1 (qinma) or else fenshi, and limits the guaranteed
        // list to startYear..position.
        fun onDialogConfirm(mode: Int, firstRef: Ref.IntRef, secondRef: Ref.IntRef, firstAdapter: ListDialogAdapter, secondAdapter: ListDialogAdapter, position: Int, view: View) {
            // The tapped row's tag must be a numeric string. For example, picking 2 with position
            // 4 selects 2 and offers 2..4 in the second list.
            val startYear = (view.tag as String).toInt()
            if (mode == 1) {
                firstRef.element = startYear
            } else {
                secondRef.element = startYear
            }
            firstAdapter.setSelect(startYear.toString())
            secondAdapter.setData((startYear..position).map { it.toString() })
        }

        // Writes the chosen strong/guaranteed pair back unless strong exceeds guaranteed.
        fun onDialogDismiss(mode: Int, firstRef: Ref.IntRef, secondRef: Ref.IntRef, tokuten: Tokuten, binding: ListGoodsDetails2GoodBinding, thirdRef: Ref.IntRef, fourthRef: Ref.IntRef, dialog: DialogInterface) {
            // Mode 1 compares firstRef with secondRef, and other modes compare thirdRef with
            // fourthRef. Strong 2 with guaranteed 1 shows the toast and writes nothing.
            if (mode == 1) {
                if (firstRef.element > secondRef.element) {
                    "保的数量必须大于等于强的数量".showToast()
                    return
                }
                tokuten.qinmaE1 = firstRef.element
                tokuten.qinmaE2 = secondRef.element
                binding.qinma.text = "强${tokuten.qinmaE1}保${tokuten.qinmaE2}"
            } else {
                if (thirdRef.element > fourthRef.element) {
                    "保的数量必须大于等于强的数量".showToast()
                    return
                }
                tokuten.fenshiE1 = thirdRef.element
                tokuten.fenshiE2 = fourthRef.element
                binding.fenshi.text = "强${tokuten.fenshiE1}保${tokuten.fenshiE2}"
            }
        }
    }
}
