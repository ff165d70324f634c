/*
 * Drives a goods-publishing form in a RecyclerView: adapter position 0 is a header (main image,
 * title, description, issuer, work), positions 1..dataSet.size show one editable row per Tokuten,
 * and the last position is a footer with add and submit buttons. Edits in the widgets are written
 * straight into the dataSet entries or into the goodMain* fields, and getGood later builds one
 * Good from those fields, dataSet[0] and the remaining entries as extras. Per-index caches of text
 * watchers and radio listeners let a row that binds again reuse the same listener objects. Bottom
 * dialogs backed by ListDialogAdapter pick the set count, the protection time and the qinma/fenshi
 * value pairs. Both context and dataSet are lateinit, so the host must assign them before the
 * first bind or dialog.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Files
import com.ixrito.app.data.Good
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsPublishListener
import com.ixrito.app.tools.BottomDialog
import com.ixrito.app.tools.ItemRadioGroupView
import com.ixrito.app.tools.MyTextWatcher
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.ChooseWorkNameDialog
import com.ixrito.databinding.DialogDoubleListBinding
import com.ixrito.databinding.DialogListBinding
import com.ixrito.databinding.ListGoodsPublish2FooterBinding
import com.ixrito.databinding.ListGoodsPublish2HeadBinding
import com.ixrito.databinding.ListGoodsPublish2ItemBinding
import java.io.File
import kotlin.jvm.internal.Ref

class GoodsPublish2Adapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type of the header row; item rows use the default type 0 from
         * super.getItemViewType, so neither constant can collide with them.
         */
        const val HEADER = 0x01

        const val FOOTER = 0x03


        // Dismiss of the shiliang dialog: writes the chosen values back, as in showShiLiangDialog.
        fun handleDismiss(
            type: Int,
            qinmaE1: Ref.IntRef,
            qinmaE2: Ref.IntRef,
            data: Tokuten,
            binding: ListGoodsPublish2ItemBinding,
            fenshiE1: Ref.IntRef,
            fenshiE2: Ref.IntRef,
            dialog: DialogInterface?
        ) {
            // A pair is committed only when E1 <= E2. For example, E1 = 3 and E2 = 2 shows a toast
            // and leaves both the Tokuten and the text unchanged.
            if (type == 1) {
                if (qinmaE1.element > qinmaE2.element) {
                    showToast("保的数量必须大于等于强的数量")
                } else {
                    data.qinmaE1 = qinmaE1.element
                    data.qinmaE2 = qinmaE2.element
                    binding.qinma.setText(Utils.spannableShiLiang(
                        "强  ${data.qinmaE1}  保  ${data.qinmaE2}"))
                }
            } else {
                if (fenshiE1.element > fenshiE2.element) {
                    showToast("保的数量必须大于等于强的数量")
                } else {
                    data.fenshiE1 = fenshiE1.element
                    data.fenshiE2 = fenshiE2.element
                    binding.fenshi.setText(Utils.spannableShiLiang("强  ${data.fenshiE1}  保  ${data.fenshiE2}"))
                }
            }
        }

        // Click in the first list of the shiliang dialog, as in showShiLiangDialog.
        fun handleClick(
            type: Int,
            qinmaE1: Ref.IntRef,
            fenshiE1: Ref.IntRef,
            adapter1: ListDialogAdapter,
            adapter2: ListDialogAdapter,
            e2Max: Int,
            view: View?
        ) {
            // The clicked view's tag must be a String holding a decimal number; any other tag
            // throws during the cast or the parse.
            val tag = (view?.tag as String).toInt()

            if (type == 1) {
                qinmaE1.element = tag
            } else {
                fenshiE1.element = tag
            }

            adapter1.setSelect(tag.toString())
            // The second list is refilled from the chosen first value up to e2Max, so the second
            // value cannot be picked below it. For example, tag 2 with e2Max 5 gives "2".."5", and
            // a tag above e2Max leaves the list empty.
            adapter2.setData((tag..e2Max).map { it.toString() })
        }
    }

    /**
     * Host activity, used as the context for every BottomDialog and for setDrawable on the expand
     * toggle.
     */
    lateinit var context: AppCompatActivity

    /**
     * Index 0 is the main item that getGood reads. Entry i is shown at adapter position i + 1
     * because of the header row.
     */
    lateinit var dataSet: ArrayList<Tokuten>

    /**
     * Choices offered by ChooseWorkNameDialog; the first entry becomes the default work when
     * goodMainWork is still empty.
     */
    var worknames: ArrayList<String> = arrayListOf()

    /**
     * Compared with CommonConstants.GROUP_TYPES[1] and [2] to decide which protection and quantity
     * controls an item row shows.
     */
    var groupType: String? = null

    /**
     * Compared with GoodStatus values; CLOSED makes the header unclickable and turns the footer
     * buttons into toasts.
     */
    var goodStatus: String? = null

    var listener: GoodsPublishListener? = null

    /**
     * Either a local file path or a stored key; the header loads a key as a remote image under the
     * OSS base URL.
     */
    var goodMainImage: String? = null

    /**
     * Header text fields, copied in by the header's text watchers and read by getGood.
     */
    var goodMainTitle: String = ""
    var goodMainWork: String = ""
    var goodMainDesc: String = ""

    /**
     * Holds adapter positions, not dataSet indexes, of the rows whose "more settings" block is
     * expanded.
     */
    private var openItem = arrayListOf<Int>()

    // 监听器
    private var titleListeners = arrayListOf<MyTextWatcher>()
    /**
     * Each cache is indexed by dataSet position. An entry is created the first time that position
     * binds and is reused afterwards, and it always writes to dataSet[pos] for the index it
     * captured.
     */
    private var jun1Listeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()
    private var jun2Listeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()
    private var maProtectionListeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()
    private var shiliangProtectionListeners =
        arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()
    private var aomaForceListeners = arrayListOf<ItemRadioGroupView.ItemRadioGroupListener>()

    /**
     * Watchers for the three buying-limit fields, cached per position in the same way as the radio
     * listeners.
     */
    private var limitAllListeners = arrayListOf<MyTextWatcher>()
    private var limitCListeners = arrayListOf<MyTextWatcher>()
    private var limitTListeners = arrayListOf<MyTextWatcher>()

    /**
     * 更新数据集
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(pos: Int, data: ArrayList<RoleTypeData>) {
        // pos is a dataSet index, and an index past the end is ignored. The old price and forbid
        // matrices are cleared before they are replaced.
        if (dataSet.size <= pos) return
        // 清空原有数据
        dataSet[pos].originPrices?.clear()
        dataSet[pos].itemForbids?.clear()

        // 更新值
        val chars = data.flatMap { it.chars ?: listOf() }
            .mapNotNull { it.cid }.distinct().toMutableList()
        val types = data.mapNotNull { it.type }

        // Builds a characters × types matrix. Prices start at 0f and forbids start at -1, so -1
        // marks a character that a type does not contain. For example, type A with chars [x, y]
        // and type B with [y] give chars [x, y]; then forbid[x][B] stays -1 while forbid[y][B] is
        // filled from B.
        val price = arrayListOf<ArrayList<Float>>()
        val forbid = arrayListOf<ArrayList<Int>>()
        for (d in chars) {
            val p = arrayListOf<Float>()
            val f = arrayListOf<Int>()
            for (d1 in types) {
                p.add(0f)
                f.add(-1)
            }
            price.add(p)
            forbid.add(f)
        }
        //  按类型遍历角色，填入价格和禁止设置
        for ((ti, td) in data.withIndex()) {
            val type = td.type ?: ""
            var ti1 = types.indexOf(type)
            val chars1 = td.chars ?: arrayListOf()
            val forbid1 = td.forbids ?: arrayListOf()
            val price1 = td.originPrices ?: arrayListOf()
            for ((ci, c) in chars1.withIndex()) {
                val ci1 = chars.indexOf(c.cid ?: "")
                // When a type's price or forbid list is shorter than its chars list, the missing
                // cells become 0f and 0, which is different from the -1 used for absent
                // combinations.
                price[ci1][ti1] = if (price1.size > ci) price1[ci] else 0f
                forbid[ci1][ti1] = if (forbid1.size > ci) forbid1[ci] else 0
            }
        }

        LogUtil.e("updateItem: $price, $forbid")
        // These three lists keep one entry per RoleTypeData, in input order, for the parallel
        // per-type settings.
        val taozou = data.map { it.taozou }
        val adjust = data.map { if (it.isAdjustPrice) 1 else 0 }
        val average = data.map { it.averagePrices ?: 0f }
        dataSet[pos].types = if (types.isNotEmpty())
            types as ArrayList else arrayListOf()
        dataSet[pos].characters = if (chars.isNotEmpty())
            chars as ArrayList else arrayListOf()
        dataSet[pos].originPrices = price
        dataSet[pos].itemForbids = forbid
        dataSet[pos].allowTaozouT = if (taozou.isNotEmpty())
            taozou as ArrayList else arrayListOf()
        dataSet[pos].adjustPriceModes = if (adjust.isNotEmpty())
            adjust as ArrayList else arrayListOf()
        dataSet[pos].averagePrices = if (average.isNotEmpty())
            average as ArrayList else arrayListOf()

        // The header occupies position 0, so dataSet index pos is redrawn at pos + 1.
        notifyItemChanged(pos+1)
    }

    /**
     * 添加删除物品
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: Tokuten) {
        dataSet.add(data)
        // The new item is at dataSet.size (last data index + 1 for the header).
        notifyItemInserted(dataSet.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun delData(position: Int) {
        if (dataSet.size > position) {
            dataSet.removeAt(position)
        }

        // One row is removed.
        notifyItemRangeRemoved(position + 1, 1)
    }

    /**
     * Builds the Good to publish. Title, description, work and main image come from the header
     * fields; every other field comes from dataSet[0]; official is true only when the issuer
     * equals "官方".
     */
    fun getGood(): Good {
        val data = dataSet[0]

        val id = data.extraId ?: ""
        val userId = SharedPreferencesUtil.getGroupId()
        val description = goodMainDesc
        val files = Files(goodMainImage, data.files?.pic0)
        val goodSeries = goodMainWork
        // The stored work value is kept as workname, and DBUtils.getWorkName of it goes out as
        // worknameCn, the same lookup the header shows.
        val subcategory = DBUtils.getWorkName(goodMainWork)
        val detailsTitle = data.title ?: ""
        val characters = data.characters
        val type = data.types
        val isOfficial = data.issuer == "官方"
        val set = data.set
        // Unset switches and counts go out as the form shows them (the API requires them).
        val protect = data.maProtection ?: true
        val inactivityTime = data.maProtectionTime
        val coolDown = data.qinmaE1 ?: 0
        val preheat = data.qinmaE2 ?: 0
        val toolActivation = data.fenshiE1 ?: 0
        val toolPreheat = data.fenshiE2 ?: 0


        return Good(
            goodId = id,
            groupId = userId,
            title = goodMainTitle,
            title0 = detailsTitle,
            workname = goodSeries,
            worknameCn = subcategory,
            official = isOfficial,
            types = type,
            files = files,
            characters = characters,
            description = description,
            set = set,
            cancelLimit = data.cancelLimit ?: false,
            cancelLimitEnds = data.cancelLimitEnds,
            maProtection = protect,
            maProtectionTime = inactivityTime,
            goodsStageStarts = data.goodsStageStarts,
            goodsStageStarts0 = data.goodsStageStarts0,
            qinmaE1 = coolDown,
            qinmaE2 = preheat,
            fenshiE1 = toolActivation,
            fenshiE2 = toolPreheat,
            originPrices = data.originPrices,
            itemForbids = data.itemForbids,
            aomaForce = data.aomaForce,
            timestamp = data.timestamp,
            shiliangForce = data.shiliangForce,
            buyingLimitAll = data.buyingLimitAll,
            buyingLimitT = data.buyingLimitT,
            buyingLimitC = data.buyingLimitC,
            adjustPriceModes = data.adjustPriceModes,
            averagePrices = data.averagePrices,
            allowTaozouT = data.allowTaozouT,
            version = "1.2",
            extras = dataSet
                .filterIndexed { index, _ -> index != 0 } as ArrayList
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Example with three items: the count is 5, position 0 is the header, positions 1..3 are
        // items and position 4 is the footer.
        return if (position == 0) HEADER
        else if (position - 1 < dataSet.size) super.getItemViewType(position)
        else FOOTER
    }

    override fun getItemCount(): Int {
        // One header row plus one footer row around the items.
        return dataSet.size + 1 + 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen from the view type. Binding views are inflated so that the bind
        // step can get them back later with DataBindingUtil.getBinding on itemView.
        val id = when(viewType) {
            HEADER -> R.layout.list_goods_publish2_head
            FOOTER -> R.layout.list_goods_publish2_footer
            else -> R.layout.list_goods_publish2_item
        }

        return ViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                id,
                viewGroup,
                false
            ).root
        )
    }

    // Replace the contents of a viewHolder (invoked by the layout manager)
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val view = viewHolder.itemView

        when (viewHolder.itemViewType) {
            HEADER -> {
                // getBinding returns null for a view that was not inflated through data binding,
                // and the row is then left as it is.
                val binding = DataBindingUtil.getBinding<ListGoodsPublish2HeadBinding>(view) ?: return

                updateHeadView(binding)
            }

            FOOTER -> {
                val binding = DataBindingUtil.getBinding<ListGoodsPublish2FooterBinding>(view) ?: return

                updateFooterView(binding)
            }

            else -> {
                val binding = DataBindingUtil.getBinding<ListGoodsPublish2ItemBinding>(view) ?: return
                // Converts the adapter position to a dataSet index by removing the header offset.
                val pos = position - 1

                if (pos < 0) return

                updateItemView(viewHolder, binding, pos)
            }
        }
    }

    private fun updateHeadView(binding: ListGoodsPublish2HeadBinding) {
        binding.mainPicTitle.setText(Utils.spannableTitle2WithSpace("谷子主图 谷子封面展示图，默认从谷子1截取，展示比例16:9"))
        binding.mainPic.cropImg("16:9")

        binding.tvTitle.setText(Utils.spannableTitle2("标题 *"))
        binding.etTitle.setText(goodMainTitle)

        binding.etDesc.setText(goodMainDesc)

        // The first item's issuer selects the initial radio button; any value other than "官方"
        // checks the non-official one.
        val id = if (dataSet.first().issuer == "官方") binding.rbOfficial.id
            else binding.rbUnOfficial.id

        binding.rgSource.check(id)
        binding.rgSource.setOnCheckedChangeListener { _, id ->
            val issuer = if (id == binding.rbOfficial.id) "官方"
                else "同人"

            // One issuer choice applies to every item in the set, so each entry is overwritten
            // together.
            for (ds in dataSet) {
                ds.issuer = issuer
            }
        }

        // Set only when empty, so a work picked earlier survives a rebind; "zonghezidingyi" is
        // used when no work names were supplied.
        if (goodMainWork.isEmpty()) {
            goodMainWork = if (worknames.size > 0) worknames[0]
                else "zonghezidingyi"
        }

        binding.work.setText(DBUtils.getWorkName(goodMainWork))

        binding.work.setOnClickListener {
            // Once any item has originPrices, which updateItem fills from role data, the work can
            // no longer be switched.
            val cnt = dataSet.count { it.originPrices != null }

            if (cnt > 0) {
                showToast("已有谷子设置价格，不可切换作品")

                return@setOnClickListener
            }

            ChooseWorkNameDialog(binding.work.context, worknames) { work ->
                goodMainWork = work
                binding.work.setText(DBUtils.getWorkName(work))
            }.show()
        }

        // Loading the main image, the image picker hook and both text watchers all sit in the else
        // branch, so none of them run for a CLOSED good.
        if (goodStatus == GoodStatus.CLOSED.status) {
            binding.headRoot.canClick(false)
        } else {


            goodMainImage?.let {
                val file = File(it)
                // An existing local file means a freshly picked image. Anything else is treated as
                // a stored key and loaded as "<OSS base URL>/<key>".
                if (file.isFile) {
                    binding.mainPic.loadLocalImage(it)
                } else {
                    val domain = SharedPreferencesUtil.getOSSBaseUrl()

                    binding.mainPic.loadRemoteImage("$domain/$it")
                }

            }

            binding.mainPic.setListener {
                goodMainImage = it
            }

            // Copies the whole text into goodMainTitle after each change; getGood reads that
            // field, not the EditText.
            binding.etTitle.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    goodMainTitle = s.toString()
                }
            })

            binding.etDesc.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    goodMainDesc = s.toString()
                }
            })
        }
    }

    private fun updateFooterView(binding: ListGoodsPublish2FooterBinding) {

        // Add and submit go to the listener for a null status, for READY and for every status
        // other than CLOSED; only CLOSED replaces both with a toast.
        when(this.goodStatus) {
            null -> {
                binding.add.setOnClickListener {
                    // New goods are requested with the main item, dataSet[0], as their reference.
                    listener?.addGoods(dataSet[0])
                }
                binding.submit.setOnClickListener {
                    listener?.submitGoods()
                }
            }

            GoodStatus.READY.status -> {
                binding.add.setOnClickListener {
                    listener?.addGoods(dataSet[0])
                }
                binding.submit.setOnClickListener {
                    listener?.submitGoods()
                }
            }

            GoodStatus.CLOSED.status -> {
                binding.add.setOnClickListener {
                    showToast("谷子已关闭，不可修改")
                }
                binding.submit.setOnClickListener {
                    showToast("谷子已关闭，不可修改")
                }
            }

            else -> {
                binding.add.setOnClickListener {
                    listener?.addGoods(dataSet[0])
                }
                binding.submit.setOnClickListener {
                    listener?.submitGoods()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun updateItemView(
        viewHolder: RecyclerView.ViewHolder,
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        val data = dataSet[pos]

        // The first item is the main item and never shows a delete button.
        binding.del.visibility = if (pos == 0) View.GONE
            else View.VISIBLE
        // The heading number is 1-based: pos + 1 is filled into the resource's format string.
        binding.title.setText(
            String.format(toResString(R.string.publish_goods_sub_title), pos + 1))
        binding.imageTitle.setText(Utils.spannableTitle2("谷子图片 * 谷子详情展示图"))
        // The image view is cleared first so that a recycled row does not show the previous item's
        // picture before initBasic loads this one. Unlike the header's 16:9, cropImg gets null
        // here.
        binding.image.clear()
        binding.image.cropImg(null)
        binding.tvTitle.setText(Utils.spannableTitle2("标题 *"))

        binding.tvPriceTitle.setText(Utils.spannableTitle2("角色价格设置 *"))


        // 初始化标题
        initBasic(binding, pos)
        // 初始化角色 和 类型
        initPriceSet(binding, data, pos)
        // 初始化套数
        initSet(binding, pos)
        // 初始化更多设置
        initMoreSet(viewHolder, binding, pos)
        // 初始化更多
        initMore(viewHolder, binding, pos)

        // The status decides whether delete and image picking work. Only an item without a status,
        // or one in PRE_POST or READY, can be deleted, and there only from the last row.
        when(data.status) {
            // 未发布
            null -> {
                binding.del.setOnClickListener {
                    // Delete reaches the listener only for the last item; taps on any earlier row
                    // do nothing.
                    if (pos == dataSet.size-1) listener?.delGoods(pos)
                }

                // A picked image replaces the whole files value with a SingleFiles built from it.
                binding.image.setListener { pic ->
                    data.files = SingleFiles(pic)
                }
            }

            // 发布中 编辑中
            GoodStatus.PRE_POST.status, GoodStatus.READY.status -> {
                binding.image.setListener { pic ->
                    data.files = SingleFiles(pic)
                }

                binding.del.setOnClickListener {
                    if (pos == dataSet.size-1) listener?.delGoods(pos)
                }
            }

            // 已关闭
            GoodStatus.CLOSED.status -> {
                binding.del.setOnClickListener { showToast("谷子已关闭，不可删除") }

                // A closed item gets no image listener, and its whole row is made unclickable.
                binding.itemRoot.canClick(false)
            }

            // 开谷中
            else -> {
                binding.image.setListener { pic ->
                    data.files = SingleFiles(pic)
                }

                // Any other status still allows a new image to be picked, but deletion is refused.
                binding.del.setOnClickListener { showToast("谷子已开谷，不可删除") }
            }
        }
    }

    // 初始化标题
    private fun initBasic(
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        val data = dataSet[pos]

        // 标题限制字符
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(16))

        // The text is set before the focus hook is installed. Because the watcher is attached only
        // while the field has focus, rebinding never copies loaded text back into dataSet.
        binding.etTitle.setText(data.title ?: "")
        // 每个位置复用同一个监听器，只在获得焦点时挂上
        val listener = if (titleListeners.size > pos) titleListeners[pos]
        else {
            // Created the first time this index binds and stored at the end of titleListeners; it
            // copies every non-null edit into dataSet[pos].title.
            object: MyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)

                    if (s != null) {
                        dataSet[pos].title = s.toString()
                    }
                }
            }.apply {
                titleListeners.add(this)
            }
        }

        binding.etTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.etTitle.addTextChangedListener(listener)
            else binding.etTitle.removeTextChangedListener(listener)
        }

        // Uses the same local-or-remote rule as the header image: an existing file is loaded
        // directly, otherwise "<OSS base URL>/<key>".
        data.files?.pic0?.let {
            val file = File(it)

            if (file.isFile) {
                binding.image.loadLocalImage(it)
            } else {
                // remote image
                val domain = SharedPreferencesUtil.getOSSBaseUrl()

                binding.image.loadRemoteImage("$domain/$it")
            }
        }
    }

    // 初始化角色 和 类型设置
    private fun initPriceSet(
        binding: ListGoodsPublish2ItemBinding,
        data: Tokuten,
        pos: Int
    ) {
        // Shows "已设置" only when both the types list and the characters list are non-empty; null or
        // empty in either shows "未设置".
        if (data.types == null || data.types!!.isEmpty()
            || (data.characters == null || data.characters!!.isEmpty())) {
            binding.tvPrice.setText("未设置")
        } else {
            binding.tvPrice.setText("已设置")
        }

        // Hands the item and its index to the listener; updateItem(pos, ...) is the adapter call
        // that rebuilds these lists from RoleTypeData.
        binding.tvPrice.setOnClickListener {
            listener?.setRoleType(data, pos)
        }
    }

    // 初始化套数
    @SuppressLint("SetTextI18n")
    private fun initSet(
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        // 套数
        binding.set.setText(
            if (dataSet[pos].set == null ||
                dataSet[pos].set!! < 0) {
                "不限"
            } else dataSet[pos].set.toString()
        )
        // A null set count is stored as -1 after display, so later code such as initMore and
        // showSetNum sees -1 (unlimited) rather than null. Any negative value is displayed as
        // "不限".
        dataSet[pos].set = dataSet[pos].set ?: -1
        binding.set.setOnClickListener { showSetNum(binding, pos) }
    }

    // 初始化更多设置
    @SuppressLint("NotifyDataSetChanged")
    private fun initMoreSet(
        viewHolder: RecyclerView.ViewHolder,
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        // Expansion is looked up by the holder's current adapter position, so it belongs to a row
        // position rather than to a Tokuten.
        if (openItem.contains(viewHolder.absoluteAdapterPosition)) {
            binding.llSetMore.visibility = View.VISIBLE
            binding.setMore.setBackgroundResource(R.drawable.shape_white_bg_top8rad)
            binding.setMore.setDrawable(
                context,
                2,
                R.drawable.ic_rank_arrow_up
            )
        } else  {
            binding.llSetMore.visibility = View.GONE
            binding.setMore.setBackgroundResource(R.drawable.shape_white_8rad)
            binding.setMore.setDrawable(
                context,
                2,
                R.drawable.ic_rank_arrow_down
            )
        }
        // A tap toggles membership in openItem and rebinds just this row, which then redraws the
        // block, its background and its arrow.
        binding.setMore.setOnClickListener {
            if (openItem.contains(viewHolder.absoluteAdapterPosition)) {
                openItem.remove(viewHolder.absoluteAdapterPosition)
            } else {
                openItem.add(viewHolder.absoluteAdapterPosition)
            }

            notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }
    }

    // 初始化更多
    @SuppressLint("SetTextI18n")
    private fun initMore(
        viewHolder: RecyclerView.ViewHolder,
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        val data = dataSet[pos]

        // Defaults for unset values: aomaForce off, maProtection on with 24 as the time,
        // shiliangForce on, and set -1.
        var aomaForce = data.aomaForce ?: false
        val set = data.set ?: -1
        var momProtection = data.maProtection ?: true
        var momProtectionDuration = data.maProtectionTime ?: 24
        var shiliangProtection = data.shiliangForce ?: true

        binding.momProtectionTitle.setText(Utils.spannableTitle2WithSpace("妈位设置 默认妈位保护关闭，开谷前可修改"))
        binding.junTitle.setText(Utils.spannableTitle2WithSpace("减均设置 默认可被减均，不用于减均，开谷前可修改"))
        binding.limitTitle.setText(Utils.spannableTitle2WithSpace("限购设置 只对购买单角色类型制品时限制，购买套走时不限制"))

        // GROUP_TYPES[1] shows only the shiliang switch and GROUP_TYPES[2] hides the whole
        // protection block. Any other group shows maProtection, whose dependent controls appear
        // only while it is on.
        if (groupType == CommonConstants.GROUP_TYPES[1]) {
            binding.momProtectionTitle.setText(Utils.spannableTitle2WithSpace("食量设置 "))

            binding.shiliangProtection.visibility = View.VISIBLE
            binding.maProtection.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            binding.aomaForce.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
            binding.line1.visibility = View.GONE

            binding.shiliangProtection.setFirst(shiliangProtection)
        } else if (groupType == CommonConstants.GROUP_TYPES[2]) {
            binding.momProtectionTitle.visibility = View.GONE

            binding.maProtection.visibility = View.GONE
            binding.maProtectionDuration.visibility = View.GONE
            binding.aomaForce.visibility = View.GONE
            binding.qinma.visibility = View.GONE
            binding.fenshi.visibility = View.GONE
            binding.line1.visibility = View.GONE
        } else {
            // 三麻保护和显示状况
            binding.maProtection.setFirst(momProtection)
            binding.aomaForce.setFirst(aomaForce)
            binding.maProtectionDuration.visibility = if (momProtection) View.VISIBLE
                else View.GONE
            binding.aomaForce.visibility = if (momProtection) View.VISIBLE
            else View.GONE
            binding.qinma.visibility = if (momProtection) View.VISIBLE
            else View.GONE
            binding.fenshi.visibility = if (momProtection) View.VISIBLE
            else View.GONE

            // The aoma, qinma and fenshi controls work only with a positive set count. For
            // example, set -1 or 0 disables all three and adds a hint to their labels, and
            // showSetNum redoes this when the count changes.
            if (set > 0) {
                binding.aomaForce.setLeftText("凹妈强凹")
                binding.qinma.setLeftText("亲妈食量")
                binding.fenshi.setLeftText("分食食量")
            } else {
                binding.aomaForce.setLeftText(Utils.spannableTitle2WithSpace2("凹妈强凹 设置套数后可设置强保"))
                binding.qinma.setLeftText(Utils.spannableTitle2WithSpace2("亲妈食量 设置套数后可设置强保"))
                binding.fenshi.setLeftText(Utils.spannableTitle2WithSpace2("分食食量 设置套数后可设置强保"))
            }
            binding.aomaForce.enable(set > 0)
            binding.qinma.enable(set > 0)
            binding.fenshi.enable(set > 0)
        }
        // A duration of 0 is displayed as "永久", matching showMaProtectionDuration, which stores 0
        // for the first entry of PROTECTION_TIME_LIST.
        binding.maProtectionDuration.setText(if (momProtectionDuration == 0) "永久"
            else momProtectionDuration.toString())

        // Cached per index like the other listeners; it writes shiliangForce for the item at pos.
        val shiliangProtectionListener =
            if (shiliangProtectionListeners.size > pos)
                shiliangProtectionListeners[pos]
            else
                object : ItemRadioGroupView.ItemRadioGroupListener {
                    override fun selectFirst(isFirst: Boolean) {
                        dataSet[pos].shiliangForce = isFirst
                    }
                }.apply {
                    shiliangProtectionListeners.add(this)
                }

        binding.shiliangProtection.setListener(
            shiliangProtectionListener
        )

        // 三麻保护
        val maProtectionListener =
            run {
                // This listener is built again on every bind because it toggles views of the
                // binding bound now. It overwrites the cache slot when one exists and appends
                // otherwise.
                object : ItemRadioGroupView.ItemRadioGroupListener {
                    override fun selectFirst(isFirst: Boolean) {
                        binding.maProtectionDuration.visibility = if (isFirst) View.VISIBLE
                            else View.GONE
                        binding.qinma.visibility = if (isFirst) View.VISIBLE
                            else View.GONE
                        binding.fenshi.visibility = if (isFirst) View.VISIBLE
                            else View.GONE
                        binding.aomaForce.visibility = if (isFirst) View.VISIBLE
                            else View.GONE

                        dataSet[pos].maProtection = isFirst
                    }
                }.apply {
                    if (maProtectionListeners.size > pos) maProtectionListeners[pos] = this
                    else maProtectionListeners.add(this)
                }
            }
        // When isChange is true the switch is disabled, a click only shows a toast, and no radio
        // listener is attached during this bind.
        if (isChange(data.status)) {
            binding.maProtection.canClick(false)
            binding.maProtection.setOnClickListener { showToast("已开谷，不可修改") }
        } else {
            binding.maProtection.canClick(true)
            binding.maProtection.setOnClickListener(null)
            binding.maProtection.setListener(maProtectionListener)
        }

        // 三麻保护期限
        binding.maProtectionDuration.setOnClickListener {
            // The lock is checked at tap time against the status captured in data.
            if (isChange(data.status)) {
                showToast("已开谷，不可修改")
            } else showMaProtectionDuration(binding, pos)
        }

        // 凹妈强凹
        val aomaForceListener =
            if (aomaForceListeners.size > pos)
                aomaForceListeners[pos]
            else {
                // In a GROUP_TYPES[1] group this switch writes shiliangForce; in any other group
                // it writes aomaForce.
                object : ItemRadioGroupView.ItemRadioGroupListener {
                    override fun selectFirst(isFirst: Boolean) {
                        if (groupType == CommonConstants.GROUP_TYPES[1]) {
                            dataSet[pos].shiliangForce = isFirst
                        } else {
                            dataSet[pos].aomaForce = isFirst
                        }
                    }
                }.apply {
                    aomaForceListeners.add(this)
                }
            }
        binding.aomaForce.setListener(aomaForceListener)

        // 分食食量
        val fenshiE1 = data.fenshiE1 ?: 0
        val fenshiE2 = data.fenshiE2 ?: 0
        // Unset values show as 0. A tap opens the two-list picker with type 2; qinma below uses
        // type 1.
        binding.fenshi.setText(Utils.spannableShiLiang("强  ${fenshiE1}  保  ${fenshiE2}"))
        binding.fenshi.setOnClickListener { showShiLiangDialog(binding, 2, pos) }

        // 亲妈食量
        val qinmaE1 = data.qinmaE1 ?: 0
        val qinmaE2 = data.qinmaE2 ?: 0
        binding.qinma.setText(Utils.spannableShiLiang("强  ${qinmaE1}  保  ${qinmaE2}"))
        binding.qinma.setOnClickListener { showShiLiangDialog(binding, 1, pos) }

        // 平均
        val jun1 = data.isAverage ?: true
        // 踢点
        val jun2 = data.isTedian ?: false

        // isAverage defaults to true and isTedian to false when unset.
        binding.jun1.setFirst(jun1)
        val listener1 = if (jun1Listeners.size > pos) jun1Listeners[pos]
        else {
            object : ItemRadioGroupView.ItemRadioGroupListener {
                override fun selectFirst(isFirst: Boolean) {
                    dataSet[pos].isAverage = isFirst
                }
            }.apply {
                jun1Listeners.add(this)
            }
        }
        binding.jun1.setListener(listener1)

        binding.jun2.setFirst(jun2)
        val listener2 = if (jun2Listeners.size > pos) jun2Listeners[pos]
        else object : ItemRadioGroupView.ItemRadioGroupListener {
            override fun selectFirst(isFirst: Boolean) {
                dataSet[pos].isTedian = isFirst
            }
        }.apply {
            jun2Listeners.add(this)
        }
        binding.jun2.setListener(listener2)

        //  限购设置
        binding.limitAll.setText(null)
        data.buyingLimitAll?.let {
            binding.limitAll.setText(it.toString())
        }
        val limitAllListener = if (limitAllListeners.size > pos) limitAllListeners[pos]
        else object : MyTextWatcher() {

            /**
             * Empty text stores 0. More than 10000 drops the last digit, rewrites the field and
             * returns, so the edit is stored when the watcher runs again. For example, typing
             * "10001" becomes "1000".
             */
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val t = s.toString()

                if (t.isEmpty()) {
                    dataSet[pos].buyingLimitAll = 0
                }
                if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() > 10000) {
                    showToast("限购最大10000")

                    val tt = t.dropLast(1)

                    binding.limitAll.setText(tt)
                    binding.limitAll.setSelection(tt.length)

                    return
                }
                // Compares against the first entries of the type and role limits. For example, T =
                // [5], C = [8] and typing "6" shows the toast, yet 6 is still stored below.
                val maxType = if (dataSet[pos].buyingLimitT?.isNotEmpty() == true)
                    dataSet[pos].buyingLimitT!![0] ?: 0 else 0
                val maxChar = if (dataSet[pos].buyingLimitC?.isNotEmpty() == true)
                    dataSet[pos].buyingLimitC!![0] ?: 0 else 0
                if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() < Integer.max(maxType, maxChar)) {
                    showToast("总数限购需大于类型限购或角色限购")
                }
                if (t.isNotEmpty()) {
                    dataSet[pos].buyingLimitAll = t.toInt()
                }
            }
        }.apply {
            limitAllListeners.add(this)
        }
        binding.limitAll.setListener(limitAllListener)

        binding.limitRole.setText(null)
        data.buyingLimitC?.let {
            // The role field shows the first entry of buyingLimitC, or "0" when that list is
            // empty.
            binding.limitRole.setText(it.getOrNull(0)?.toString() ?: 0.toString())
        }
        val limitCListener = if (limitCListeners.size > pos) limitCListeners[pos]
        else object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val t = s.toString()

                // An empty field stores [0], so this per-role limit is always kept as a
                // one-element list.
                if (t.isEmpty()) {
                    dataSet[pos].buyingLimitC = arrayListOf(0)
                }
                if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() > 10000) {
                    showToast("限购最大10000")

                    val tt = t.dropLast(1)

                    binding.limitRole.setText(tt)
                    binding.limitRole.setSelection(tt.length)

                    return
                }
                // With a positive total limit set, a value above it is trimmed by one digit instead of
                // being stored.
                dataSet[pos].buyingLimitAll?.takeIf { it > 0 }?.let {
                    if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() > it) {
                        showToast("单类型制品限购需小于总限购")

                        val tt = t.dropLast(1)

                        binding.limitRole.setText(tt)
                        binding.limitRole.setSelection(tt.length)

                        return
                    }
                }
                if (t.isNotEmpty()) {
                    dataSet[pos].buyingLimitC = arrayListOf(t.toInt())
                }
            }
        }.apply {
            limitCListeners.add(this)
        }
        binding.limitRole.setListener(limitCListener)

        binding.limitType.setText(null)
        data.buyingLimitT?.let {
            // The type field shows the first entry of buyingLimitT, or "0" when the list is empty.
            binding.limitType.setText(it.getOrNull(0)?.toString() ?: 0.toString())
        }
        val limitTListener = if (limitTListeners.size > pos) limitTListeners[pos]
        else object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val t = s.toString()

                // The same rules as the role field: empty stores [0], values over 10000 are
                // trimmed, and a positive total caps the value.
                if (t.isEmpty()) {
                    dataSet[pos].buyingLimitT = arrayListOf(0)
                }
                if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() > 10000) {
                    showToast("限购最大10000")

                    val tt = t.dropLast(1)

                    binding.limitType.setText(tt)
                    binding.limitType.setSelection(tt.length)

                    return
                }
                dataSet[pos].buyingLimitAll?.takeIf { it > 0 }?.let {
                    if (t.isNotEmpty() && TextUtils.isDigitsOnly(t) && t.toInt() > it) {
                        showToast("单角色制品限购需小于总限购")

                        val tt = t.dropLast(1)

                        binding.limitType.setText(tt)
                        binding.limitType.setSelection(tt.length)

                        return
                    }
                }

                if (t.isNotEmpty()) {
                    dataSet[pos].buyingLimitT = arrayListOf(t.toInt())
                }
            }
        }.apply {
            limitTListeners.add(this)
        }
        binding.limitType.setListener(limitTListener)
    }

    // 选择三麻保护期限
    private fun showMaProtectionDuration(
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        val maProtectionDuration = dataSet[pos].maProtectionTime
        // Without a stored value the dialog preselects 24.
        val momProtectionDuration = maProtectionDuration ?: 24

        val dialog = BottomDialog(context)
        val dialogBinding = DataBindingUtil.inflate<DialogListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()


        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val text = it.tag as String
            // The first entry of PROTECTION_TIME_LIST is stored as 0, and every other entry is
            // parsed as a whole number; the picked text is shown on the row unchanged.
            dataSet[pos].maProtectionTime = if (text == CommonConstants.PROTECTION_TIME_LIST[0]) 0
                else Integer.parseInt(text)

            binding.maProtectionDuration.setText(text)

            dialog.dismiss()
        }


        adapter.setSelect(if (momProtectionDuration == 0) "永久"
            else momProtectionDuration.toString())
        adapter.setData(CommonConstants.PROTECTION_TIME_LIST)

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    // 显示食量保护
    private fun showShiLiangDialog(
        binding: ListGoodsPublish2ItemBinding,
        type: Int, // 1qinma 2fenshi,
        pos: Int
    ) {
        val data = dataSet[pos]
        val sets = data.set ?: 0
        // Without a positive set count there is nothing to split, so only a toast is shown.
        if (sets <= 0) {
            showToast("请先设置套数")
            return
        }
        var qinmaE1 = data.qinmaE1 ?: 0
        var qinmaE2 = data.qinmaE2 ?: 0
        var fenshiE1 = data.fenshiE1 ?: 0
        var fenshiE2 = data.fenshiE2 ?: 0
        // If any stored value, or either sum of the strong or guaranteed counts, exceeds the set
        // count, all four values start from 0. For example, sets 5 with qinma (2, 3) and fenshi
        // (2, 3) gives 3 + 3 = 6 > 5, so everything resets.
        if (qinmaE1 > sets || qinmaE2 > sets || fenshiE1 > sets || fenshiE2 > sets
            || qinmaE1 + fenshiE1 > sets || qinmaE2 + fenshiE2 > sets) {
            qinmaE1 = 0
            qinmaE2 = 0
            fenshiE1 = 0
            fenshiE2 = 0
        }

        // For type 1 this works out to sets - fenshiE2, which equals e2Max. For example, sets 10
        // with fenshi (2, 4) lets qinma use 0..6, with the second list running from qinmaE1 to 6.
        val e1Max = if (type == 1)
            sets - fenshiE1 - (fenshiE2 - fenshiE1) else
            sets - qinmaE1 - (qinmaE2 - qinmaE1)
        val e2Min = if (type == 1) qinmaE1 else fenshiE1
        val e2Max = if (type == 1) sets - fenshiE2 else
            sets - qinmaE2

        // A negative bound means there is no valid range, and no dialog opens.
        if (e1Max < 0 || e2Min < 0) return

        val dialog = BottomDialog(context, getDp(300f))
        val dialogBinding = DataBindingUtil.inflate<DialogDoubleListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_double_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        // Every dismissal commits the local picks when E1 <= E2, including a back press or a tap
        // outside. For example, qinma (1, 3) with a first pick of 4 and then a dismiss gives 4 >
        // 3, a toast, and nothing stored.
        dialog.setOnDismissListener {
            if (type == 1) {
                if (qinmaE1 > qinmaE2) {
                    showToast("保的数量必须大于等于强的数量")
                } else {
                    data.qinmaE1 = qinmaE1
                    data.qinmaE2 = qinmaE2
                    binding.qinma.setText(Utils.spannableShiLiang(
                        "强  ${data.qinmaE1}  保  ${data.qinmaE2}"))
                }
            } else {
                if (fenshiE1 > fenshiE2) {
                    showToast("保的数量必须大于等于强的数量")
                } else {
                    data.fenshiE1 = fenshiE1
                    data.fenshiE2 = fenshiE2
                    binding.fenshi.setText(Utils.spannableShiLiang("强  ${data.fenshiE1}  保  ${data.fenshiE2}"))
                }
            }
        }

        var adapter1 = ListDialogAdapter()
        var adapter2 = ListDialogAdapter()
        adapter1.setData((0..e1Max).map { it.toString() })
        adapter2.setData((e2Min..e2Max).map { it.toString() })

        if (type == 1) {
            adapter1.setSelect(qinmaE1.toString())
            adapter2.setSelect(qinmaE2.toString())
        } else {
            adapter1.setSelect(fenshiE1.toString())
            adapter2.setSelect(fenshiE2.toString())
        }
        // A first-list pick updates only the local E1 and narrows the second list to start at it;
        // the dialog stays open.
        adapter1.simpleClickListener = View.OnClickListener {
            val tag = (it.tag as String).toInt()

            if (type == 1) {
                qinmaE1 = tag
            } else {
                fenshiE1 = tag
            }

            adapter1.setSelect(tag.toString())
            adapter2.setData((tag..e2Max).map { it.toString() })
        }
        // A second-list pick sets E2 and closes the dialog, which runs the commit in the dismiss
        // listener.
        adapter2.simpleClickListener = View.OnClickListener {
            val tag = (it.tag as String).toInt()
            adapter2.setSelect(tag.toString())
            if (type == 1) {
                qinmaE2 = tag
            } else {
                fenshiE2 = tag
            }

            dialog.dismiss()
        }

        dialogBinding.listRv1.adapter = adapter1
        dialogBinding.listRv2.adapter = adapter2
        // One divider instance is added to both lists.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dialogBinding.listRv1.addItemDecoration(divider)
        dialogBinding.listRv2.addItemDecoration(divider)
    }

    private fun showSetNum(
        binding: ListGoodsPublish2ItemBinding,
        pos: Int
    ) {
        val set = dataSet[pos].set ?: -1

        val dialog = BottomDialog(context, getDp(300f))
        val dialogBinding = DataBindingUtil.inflate<DialogListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()


        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val text = it.tag as String
            // "不限" is stored as -1; 0 is selectable and, like -1, disables the aoma, qinma and
            // fenshi controls.
            val sets = if (text == "不限") -1
                else Integer.parseInt(text)

            // Except in GROUP_TYPES[2] groups, labels and enable states are updated here at once,
            // in the same way initMore does on bind, and the aoma switch is redrawn from the
            // stored value, defaulting to on.
            if (groupType != CommonConstants.GROUP_TYPES[2]) {
                if (sets > 0) {
                    binding.aomaForce.setLeftText("凹妈强凹")
                    binding.qinma.setLeftText("亲妈食量")
                    binding.fenshi.setLeftText("分食食量")
                } else {
                    binding.aomaForce.setLeftText(Utils.spannableTitle2WithSpace2("凹妈强凹 设置套数后可设置强保"))
                    binding.qinma.setLeftText(Utils.spannableTitle2WithSpace2("亲妈食量 设置套数后可设置强保"))
                    binding.fenshi.setLeftText(Utils.spannableTitle2WithSpace2("分食食量 设置套数后可设置强保"))
                }
                binding.aomaForce.enable(sets > 0)
                binding.qinma.enable(sets > 0)
                binding.fenshi.enable(sets > 0)
                binding.aomaForce.setFirst(dataSet[pos].aomaForce ?: true)
            }

            dataSet[pos].set = sets
            binding.set.setText(text)
            dialog.dismiss()
        }


        adapter.setSelect(if (set == -1) "不限" else set.toString())
        // Options are "不限" followed by 0..9999, 10001 entries in all, so the option for n sits at
        // list index n + 1.
        val data = arrayListOf("不限")
        data.addAll((0..9999).map { it.toString() })
        adapter.setData(data)

        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        if (set != -1) dialogBinding.rvList.scrollToPosition(set)
    }

    /**
     * True for any non-null status other than PRE_POST and READY; such an item can no longer
     * change its mother-protection switch or duration.
     */
    private fun isChange(status: String?): Boolean {
        return status != null && status != GoodStatus.PRE_POST.status
                && status != GoodStatus.READY.status
    }

    /**
     * A plain holder; each bind gets the row's binding back from itemView with
     * DataBindingUtil.getBinding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
