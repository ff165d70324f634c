/*
 * Drives a publish form in a RecyclerView: adapter position 0 is a header for the group's main
 * image, title and description, positions 1..n show one Tokuten each from dataSet, and the last
 * position is a footer with add and submit buttons. Item rows write user edits straight back into
 * the Tokuten at their dataSet index. Per-index caches keep sub-adapters, listeners and
 * price/forbid maps (type, then character id, then value) across binds. Click handlers set
 * currentPosition before opening a dialog, and the dialog callbacks read and write that item.
 * makePriceApi and makeForbidApi turn the maps back into each item's originPrices and itemForbids,
 * and getGood builds the result from them; context and dataSet must be assigned before the adapter
 * is bound.
 */
package com.ixrito.app.adapters

import android.text.Editable
import android.text.InputFilter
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
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Character
import com.ixrito.app.data.Files
import com.ixrito.app.data.Good
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.fragment.dialog.AddCharacterDialogFragment
import com.ixrito.app.fragment.dialog.AddTypeDialogFragment
import com.ixrito.app.fragment.dialog.GoodsPriceDialogFragment
import com.ixrito.app.listener.GoodsCharacterNumListener
import com.ixrito.app.listener.GoodsPublishListener
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.tools.BottomDialog
import com.ixrito.app.tools.ItemRadioGroupView
import com.ixrito.app.tools.MyTextWatcher
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.setTopImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogDoubleListBinding
import com.ixrito.databinding.DialogListBinding
import com.ixrito.databinding.ListGoodsPublishFooterBinding
import com.ixrito.databinding.ListGoodsPublishHeadBinding
import com.ixrito.databinding.ListGoodsPublishItemBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.io.File
import java.util.Calendar

/**
 * Implements the three dialog listener interfaces so that the type, character and price dialogs it
 * opens report their results back here, where they are applied to the item at currentPosition.
 */
class GoodsPublishAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AddTypeDialogFragment.AddTypeDialogListener,
    AddCharacterDialogFragment.AddCharacterDialogListener,
    GoodsPriceDialogFragment.GoodsPriceDialogListener {

    companion object {
        /**
         * Both values differ from 0, the type that super.getItemViewType returns for item rows, so
         * onCreateViewHolder and onBindViewHolder can tell header, item and footer rows apart.
         */
        const val HEADER = 0x00000001
        const val FOOTER = 0x00000003

        // Count changes are not reported by GoodsCharacterAdapter (nothing calls changeEvent); the
        // listener being set is what makes the adapter draw its add entry.
        private val initCharsNumHandler: (Int) -> Unit = {}

        // The picker gives milliseconds; the start time is stored in seconds and shown again.
        private fun initTimeStartChooser(
            adapter: GoodsPublishAdapter,
            pos: Int,
            binding: ListGoodsPublishItemBinding
        ): (Long) -> Unit = { t ->
            adapter.dataSet[pos].goodsStageStarts = t / 1000
            binding.startTime.setText(Utils.getCSTDateTimeFromUTC(t / 1000, "yyyy-MM-dd HH:mm"))
        }

        // Same as the start time, for the cancel time.
        private fun initTimeCancelChooser(
            adapter: GoodsPublishAdapter,
            pos: Int,
            binding: ListGoodsPublishItemBinding
        ): (Long) -> Unit = { t ->
            adapter.dataSet[pos].cancelLimitEnds = t / 1000
            binding.cancelTime.setText(Utils.getCSTDateTimeFromUTC(t / 1000, "yyyy-MM-dd HH:mm"))
        }

        // The add entry (last item) opens the character dialog for this item. A tap on a
        // character marks it for deletion; a second tap on the marked one removes it together
        // with its price and forbid cells. The item is read at tap time, as the list may have
        // been replaced since.
        private fun initCharsItemClick(
            adapter: GoodsPublishAdapter,
            pos: Int,
            binding: ListGoodsPublishItemBinding,
            charAdapter: GoodsCharacterAdapter
        ) = ListClickListener { _, position ->
            val data = adapter.dataSet[pos]
            // Both fields are set before any branch, because showAddCharacterDialog and its
            // confirm callback find the item, the character adapter and the list to scroll only
            // through currentPosition and currentCharView.
            adapter.currentPosition = pos
            adapter.currentCharView = binding.rvChar
            if (position == charAdapter.itemCount - 1) {
                adapter.showAddCharacterDialog()
            } else if (charAdapter.deletePreparedIndex != position) {
                charAdapter.deletePreparedIndex = position
                charAdapter.notifyDataSetChanged()
            } else {
                val cid = charAdapter.dataSet[position].cid ?: ""
                // A copy loses the character, as the list may be shared with the item it was
                // copied from.
                data.characters = data.characters?.let { ArrayList(it) }?.apply { remove(cid) }
                // data.characters is updated first, because makePriceApi and makeForbidApi size
                // their rows from the current item's characters. Each type row in both maps then
                // drops this cid, and the item's originPrices and itemForbids are rebuilt from the
                // trimmed maps.
                adapter.getCurrentPrice()?.values?.forEach { it.remove(cid) }
                adapter.getCurrentForbid()?.values?.forEach { it.remove(cid) }
                adapter.makePriceApi()
                adapter.makeForbidApi()
                // The mark is cleared before the list is reloaded from the new character ids, so
                // no remaining cell shows as marked.
                charAdapter.deletePreparedIndex = -1
                charAdapter.setData(adapter.workname, Utils.getCharsFromCid(adapter.workname,
                    data.characters, SharedPreferencesUtil.getGroupId()))
            }
        }

        // The "+" entry, or any tag while the item is in its initial state (replace icon), opens
        // the type dialog with the current types selected; otherwise the tapped type is removed.
        private fun initTagsItemClick(
            adapter: GoodsPublishAdapter,
            pos: Int,
            tagAdapter: IconTagAdapter
        ) = ListClickListener { _, position ->
            adapter.currentPosition = pos
            // A copy, so that removing an entry does not change the item's list until
            // onAddTypeConfirmClick stores the result.
            val types = ArrayList(adapter.dataSet[pos].types ?: ArrayList())
            if (position == tagAdapter.itemCount - 1 || tagAdapter.initStatus) {
                adapter.showAddTypeDialog(types)
            } else {
                // Removal goes through the confirm callback, which prunes the price and forbid
                // maps for the lost type. If the removal leaves the list empty, that callback
                // returns at its empty check, so the item keeps its types.
                types.removeAt(position)
                adapter.onAddTypeConfirmClick(types)
            }
        }
    }

    // 工作id
    var workname: String? = null

    // 主图
    var goodMainImage: String? = null

    // 主标题
    var goodMainTitle: String = ""

    // 主描述
    var goodMainDesc: String = ""

    // 自定义角色
    var customChar: ArrayList<String> = ArrayList()

    /**
     * Host of every dialog and the source of the fragment manager; it must be assigned before any
     * dialog is opened.
     */
    lateinit var context: AppCompatActivity

    /**
     * The item at index i is shown at adapter position i + 1. Index 0 is the main item: getGood
     * reads most of its fields from it, and only its delete button and jun rows are hidden.
     */
    lateinit var dataSet: ArrayList<Tokuten>

    //添加了列表item监听
    var listener: GoodsPublishListener? = null

    //谷子状态
    var goodStatus: String? = null

    //是否是编辑模式
    var isEditMode = false

    /**
     * The character list of the item last clicked; onAddCharacterConfirmClick scrolls it after new
     * characters are added.
     */
    internal var currentCharView: RecyclerView? = null

    /**
     * dataSet index that the dialog callbacks and the get/set helpers act on. -1 means no item,
     * and the helpers then return null or do nothing.
     */
    internal var currentPosition = -1

    /**
     * Kept so the confirm callback can dismiss the dialog. It is cleared on confirm and on close.
     */
    private var addTypeDialogFragment: AddTypeDialogFragment? = null

    private var addCharacterDialogFragment: AddCharacterDialogFragment? = null

    /**
     * Indexed by dataSet index and filled on first bind. Later binds reuse the entry, so a tag
     * list's state survives view recycling; delData trims the entries from the deleted index on.
     */
    private val tagsAdapters: ArrayList<IconTagAdapter> = ArrayList()

    /**
     * Same caching as tagsAdapters, for the character lists; getCharAdapter reads the entry at
     * currentPosition.
     */
    private val charAdapters: ArrayList<GoodsCharacterAdapter> = ArrayList()

    /**
     * dataSet index → type → character id → price text. For example, {0: {A: {c1: "1.0"}}} is item
     * 0, type A, character c1, price 1.0. makePriceApi flattens the entry for currentPosition into
     * that item's originPrices.
     */
    private val priceMap: HashMap<Int, HashMap<String, HashMap<String, String>>> = HashMap()

    /**
     * Same shape as priceMap, with an Int per cell; makeForbidApi flattens it into itemForbids.
     */
    private val forBidMap: HashMap<Int, HashMap<String, HashMap<String, Int>>> = HashMap()

    /**
     * Title watchers cached per index. Each one is attached only while its field has focus (see
     * initBasic).
     */
    private val titleListeners: ArrayList<MyTextWatcher> = ArrayList()

    /**
     * jun1, jun2 and aomaForce listeners are created once per index and reused. They capture only
     * pos and write through dataSet[pos].
     */
    private val jun1Listeners: ArrayList<ItemRadioGroupView.ItemRadioGroupListener> = ArrayList()

    private val jun2Listeners: ArrayList<ItemRadioGroupView.ItemRadioGroupListener> = ArrayList()

    private val maProtectionListeners: ArrayList<ItemRadioGroupView.ItemRadioGroupListener> =
        ArrayList()

    private val aomaForceListeners: ArrayList<ItemRadioGroupView.ItemRadioGroupListener> =
        ArrayList()

    private val chepaiListeners: ArrayList<ItemRadioGroupView.ItemRadioGroupListener> =
        ArrayList()

    // 添加谷子
    fun addData(data: Tokuten) {
        // The new item gets index size - 1, which is adapter position size because of the header
        // row. For example, with 2 items the new one is index 2 and is inserted at position 3,
        // just before the footer.
        dataSet.add(data)
        notifyItemInserted(dataSet.size)
    }

    // 删除谷子
    fun delData(position: Int) {
        // The cached adapters and maps from this index on belong to items that move down one
        // index, so they are dropped; the next bind makes them again for the item now there.
        // Caches fill lazily on bind, so an item that was never bound has no entry.
        if (dataSet.size > position) {
            // An index past the end removes nothing from dataSet, but the caches and the
            // notifications below still run.
            dataSet.removeAt(position)
        }
        while (tagsAdapters.size > position) {
            tagsAdapters.removeAt(position)
        }
        while (charAdapters.size > position) {
            charAdapters.removeAt(position)
        }
        // Removing through the keys view also removes the matching entries from the map.
        priceMap.keys.removeAll { it >= position }
        forBidMap.keys.removeAll { it >= position }
        // Item views start at adapter position 1, one past the dataSet index. The items that
        // moved up are bound again, so their views act on their new index.
        notifyItemRangeRemoved(position + 1, 1)
        // Example: with 4 items, deleting index 1 removes adapter position 2, leaving 3 items. The
        // range from position 2 with count 3 - 1 = 2 rebinds positions 2 and 3, which are items 1
        // and 2.
        notifyItemRangeChanged(position + 1, dataSet.size - position)
    }

    // 以第一个谷子的设置组装谷团，其余谷子作为列表
    fun getGood(): Good {
        // Requires a non-empty dataSet. Index 0 supplies the item fields, the header supplies
        // title and description, and every other item goes into extras.
        val data = dataSet[0]
        // official is true only when the issuer holds the official string, so a null issuer counts
        // as not official here. files pairs the header image with the first item's pic0.
        return Good(
            goodId = data.extraId ?: "",
            title = goodMainTitle,
            title0 = data.title ?: "",
            workname = workname,
            worknameCn = DBUtils.getWorkName(workname),
            groupId = SharedPreferencesUtil.getGroupId(),
            official = data.issuer == "官方",
            types = data.types,
            files = Files(goodMainImage, data.files?.pic0),
            characters = data.characters,
            description = goodMainDesc,
            set = data.set,
            cancelLimit = data.cancelLimit,
            cancelLimitEnds = data.cancelLimitEnds,
            maProtection = data.maProtection,
            maProtectionTime = data.maProtectionTime,
            qinmaE1 = data.qinmaE1,
            qinmaE2 = data.qinmaE2,
            fenshiE1 = data.fenshiE1,
            fenshiE2 = data.fenshiE2,
            goodsStageStarts = data.goodsStageStarts,
            originPrices = data.originPrices,
            itemForbids = data.itemForbids,
            extras = dataSet.filterIndexed { index, _ -> index != 0 } as ArrayList<Tokuten>,
            aomaForce = data.aomaForce,
            timestamp = data.timestamp
        )
    }

    /**
     * With n items: 0 is the header, 1..n are items, and n + 1 (the only other position, given
     * getItemCount) is the footer. Example with n = 2: 0 header, 1 and 2 items, 3 footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                HEADER
            }
            in 1..dataSet.size -> {
                super.getItemViewType(position)
            }
            else -> {
                FOOTER
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row each for the header and the footer.
        return dataSet.size + 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            HEADER -> {
                R.layout.list_goods_publish_head
            }
            FOOTER -> {
                R.layout.list_goods_publish_footer
            }
            else -> {
                R.layout.list_goods_publish_item
            }
        }
        // Inflating through DataBindingUtil attaches a binding to the root view, which
        // onBindViewHolder later gets back with getBinding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutId,
            viewGroup, false
        )
        // The holder keeps only the root view; the typed binding is looked up again on each bind.
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val v = viewHolder.itemView
        when (viewHolder.itemViewType) {
            HEADER -> {
                // getBinding gives null for a view without a data binding; such a row is left as
                // it is.
                val binding = DataBindingUtil.getBinding<ListGoodsPublishHeadBinding>(v) ?: return
                updateHeadView(binding)
            }
            FOOTER -> {
                val binding = DataBindingUtil.getBinding<ListGoodsPublishFooterBinding>(v) ?: return
                updateFooterView(binding)
            }
            else -> {
                val binding = DataBindingUtil.getBinding<ListGoodsPublishItemBinding>(v) ?: return
                if (position >= 1) {
                    // Converts the adapter position to the dataSet index by removing the header
                    // offset.
                    updateItemView(binding, position - 1)
                }
            }
        }
    }

    /**
     * Rebuilt on every header bind: titles, the 16:9 crop ratio for the main picture, and the
     * stored title and description.
     */
    private fun updateHeadView(binding: ListGoodsPublishHeadBinding) {
        binding.mainPicTitle.text = Utils.spannableTitle("谷子主图 * 谷子封面展示图，建议上传图片比例为16:9")
        binding.mainPic.cropImg("16:9")
        binding.tvTitle.text = Utils.spannableTitle("标题 *")
        binding.tvDesc.text = Utils.spannableTitle("描述 *")
        binding.etTitle.setText(goodMainTitle)
        binding.etDesc.setText(goodMainDesc)
        // When the group is closed the header cannot be clicked, and no image or text listeners
        // are attached, so goodMainImage, goodMainTitle and goodMainDesc keep their values.
        if (goodStatus == GoodStatus.CLOSED.status) {
            // 谷子已关闭
            binding.headRoot.canClick(false)
        } else {
            goodMainImage?.also {
                // A path that names an existing local file is loaded from disk. Any other value is
                // taken as a storage key and joined to the base URL with "/"; for example, key
                // "g/1.jpg" gives base + "/g/1.jpg".
                if (File(it).isFile) {
                    // 是本地路径
                    binding.mainPic.loadLocalImage(it)
                } else {
                    val url = SharedPreferencesUtil.getOSSBaseUrl() + "/" + it
                    binding.mainPic.loadRemoteImage(url)
                }
            }
            // The picker reports the new image path, which replaces goodMainImage and is sent by
            // getGood.
            binding.mainPic.setListener {
                goodMainImage = it
            }
            val titleWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Copies the whole text after each edit, so goodMainTitle always matches the
                    // field.
                    goodMainTitle = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            binding.etTitle.addTextChangedListener(titleWatcher)
            val descWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Same as the title watcher, for the description.
                    goodMainDesc = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            binding.etDesc.addTextChangedListener(descWatcher)
        }
    }

    private fun updateFooterView(binding: ListGoodsPublishFooterBinding) {
        // null status means a new group. READY and any other open status let the buttons reach the
        // listener, and CLOSED replaces both actions with a toast; only the submit label changes
        // between the open cases.
        when (goodStatus) {
            null -> {
                // 发布谷子
                binding.submit.text = "发布谷子"
                binding.add.setOnClickListener {
                    listener?.also {
                        // The first item is passed as the template for the new one.
                        it.addGoods(dataSet[0])
                    }
                }

                binding.submit.setOnClickListener {
                    listener?.also {
                        it.submitGoods()
                    }
                }
            }
            GoodStatus.READY.status -> {
                // 未开谷
                binding.submit.text = "更新谷子"
                binding.add.setOnClickListener {
                    listener?.also {
                        it.addGoods(dataSet[0])
                    }
                }

                binding.submit.setOnClickListener {
                    listener?.also {
                        it.submitGoods()
                    }
                }
            }
            GoodStatus.CLOSED.status -> {
                // 已关闭
                binding.submit.text = "更新谷子"
                binding.add.setOnClickListener {
                    showToast("谷子已关闭，不可修改")
                }

                binding.submit.setOnClickListener {
                    showToast("谷子已关闭，不可修改")
                }
            }
            else -> {
                // 已开谷
                binding.submit.text = "更新谷子"
                binding.add.setOnClickListener {
                    listener?.also {
                        it.addGoods(dataSet[0])
                    }
                }

                binding.submit.setOnClickListener {
                    listener?.also {
                        it.submitGoods()
                    }
                }
            }
        }
    }

    /**
     * Binds one item row. The order of the init calls and the status branch below matters, because
     * later steps overwrite click handlers set by earlier ones.
     */
    private fun updateItemView(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]

        // The first item cannot be deleted and has no jun rows; its fenshi row is drawn without a
        // separator line.
        binding.del.visibility = if (pos == 0) View.GONE else View.VISIBLE
        binding.fenshi.showLine(pos != 0)
        binding.jun1.visibility = if (pos == 0) View.GONE else View.VISIBLE
        binding.jun2.visibility = if (pos == 0) View.GONE else View.VISIBLE

        // The heading shows a 1-based number, so index 0 appears as item 1.
        binding.title.text = java.lang.String.format(
            toResString(R.string.publish_goods_sub_title),
            pos + 1
        )

        binding.imageTitle.text = Utils.spannableTitle("谷子图片 * 谷子详情展示图")
        // The image view is cleared before initBasic loads this item's picture, so a recycled row
        // does not keep the previous item's image.
        binding.image.clear()
        binding.image.cropImg(null)

        binding.tvTitle.text = Utils.spannableTitle("标题 *")
        binding.tvGroupType.text = Utils.spannableTitle("作品类型 * 与谷团同作品，暂不可修改")
        binding.tvGroupTypeName.text = DBUtils.getWorkName(workname)
        binding.tvType.text = Utils.spannableTitle("谷子出品 *")
        binding.tvTag.text = Utils.spannableGoodsTagsTitle("谷子类型(多选) *")
        binding.tvPrice.setTopImage(
            MainApplication.appContext,
            "价格\n设置",
            R.drawable.ic_goods_price
        )

        initBasic(binding, pos)
        // initIssuer runs before initTags because a new tag adapter reads data.issuer when it is
        // created. initMaProtection sets the visibility of the qinma and fenshi rows before
        // initQinma and initFenshi fill their text.
        initIssuer(binding, pos)
        initTags(binding, pos)
        initChars(binding, pos)
        initPrice(binding, pos)
        initTime(binding, pos)
        initSet(binding, pos)
        initMaProtection(binding, pos)
        initQinma(binding, pos)
        initFenshi(binding, pos)
        initJun(binding, pos)
        // This branch runs after initTime. That is why, for an opened group (the else branch), the
        // toast replaces the start-time picker handler set there.
        when (data.status) {
            GoodStatus.READY.status -> {   //未开谷
                binding.image.setListener {
                    data.files = SingleFiles(it)
                }
                binding.del.setOnClickListener {
                    listener?.delGoods(pos)
                }
            }
            GoodStatus.CLOSED.status -> { //已下架
                binding.del.setOnClickListener {
                    showToast("谷子已关闭，不可删除")
                }
                // A closed item is not clickable, and its image listener is never set.
                binding.itemRoot.canClick(false)
            }
            null -> {//添加
                binding.del.setOnClickListener {
                    listener?.delGoods(pos)
                }
                binding.image.setListener {
                    data.files = SingleFiles(it)
                }
            }
            else -> { //已开谷
                binding.image.setListener {
                    data.files = SingleFiles(it)
                }
                binding.del.setOnClickListener {
                    showToast("谷子已开谷，不可删除")
                }
                binding.startTime.setOnClickListener {
                    showToast("谷子已开谷，不可修改开始时间")
                }
            }
        }
    }

    // 初始化基础
    private fun initBasic(binding: ListGoodsPublishItemBinding, pos: Int) {
        // Fills the title and picture of the item and sets up the cached title watcher.
        val data = dataSet[pos]

        // 标题最多16个字
        binding.etTitle.filters = arrayOf(
            InputFilter.LengthFilter(16)
        )
        binding.etTitle.setText(data.title ?: "")
        // The watcher for this index is reused. It reads dataSet[pos] when an edit happens, not
        // when it was created.
        val listener = if (titleListeners.size > pos) {
            titleListeners[pos]
        } else {
            object : MyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    s?.also {
                        dataSet[pos].title = it.toString()
                    }
                }
            }.apply {
                titleListeners.add(this)
            }
        }
        // The watcher is attached only while the field has focus, so the setText during a bind
        // does not write back through it unless the field already has focus.
        binding.etTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etTitle.addTextChangedListener(listener)
            } else {
                binding.etTitle.removeTextChangedListener(listener)
            }
        }

        data.files?.pic0?.also {
            if (File(it).isFile) {
                // 是本地路径
                binding.image.loadLocalImage(it)
            } else {
                val url = SharedPreferencesUtil.getOSSBaseUrl() + "/" + it
                binding.image.loadRemoteImage(url)
            }
        }
    }

    // 初始化价格
    private fun initPrice(binding: ListGoodsPublishItemBinding, pos: Int) {
        // Rebuilds priceMap[pos] and forBidMap[pos] from the item's stored lists, then wires the
        // price button.
        val data = dataSet[pos]
        val roles: ArrayList<String> = data.characters ?: ArrayList()
        val types: ArrayList<String> = data.types ?: ArrayList()
        val originPrices: ArrayList<ArrayList<Float>> = data.originPrices ?: ArrayList()
        val itemForbids: ArrayList<ArrayList<Int>> = data.itemForbids ?: ArrayList()
        // The copies are shallow: the inner rows are still the item's lists, and they are only
        // read here.
        val prices = originPrices.clone() as ArrayList<ArrayList<Float>>
        val forbids = itemForbids.clone() as ArrayList<ArrayList<Int>>
        // 初始化样式列表
        prices.forEachIndexed { i, charPrices ->
            if (i < roles.size) {
                val s1 = roles[i]
                charPrices.forEachIndexed { typeIndex, price ->
                    if (typeIndex < types.size) {
                        val type = types[typeIndex]
                        // 多个相同样式时不管了
                        val curMap = priceMap[pos] ?: HashMap()
                        val map = curMap[type] ?: HashMap()
                        map[s1] = price.toString()
                        curMap[type] = map
                        priceMap[pos] = curMap
                    }
                }
            }
        }
        forbids.forEachIndexed { i, charForbids ->
            if (i < roles.size) {
                val s1 = roles[i]
                charForbids.forEachIndexed { typeIndex, forbid ->
                    if (typeIndex < types.size) {
                        val type = types[typeIndex]
                        // 多个相同样式时不管了
                        val curMap = forBidMap[pos] ?: HashMap()
                        val map = curMap[type] ?: HashMap()
                        map[s1] = forbid
                        curMap[type] = map
                        forBidMap[pos] = curMap
                    }
                }
            }
        }

        binding.tvPrice.setOnClickListener {
            showPriceDialog(pos)
        }
    }

    // 初始化发行信息
    private fun initIssuer(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // A null issuer is shown as official but is not written back unless the user changes the
        // choice.
        val issuerText = data.issuer ?: "官方"
        if (issuerText == "官方") {
            binding.rbOfficial.isChecked = true
        } else {
            binding.rbUnOfficial.isChecked = true
        }
        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rbOfficial.id) {
                data.issuer = "官方"
            } else {
                data.issuer = "同人"
            }
        }
    }

    // 初始化定全数量
    private fun initSet(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // The default of 5 is written back to the item, so showShiLiangDialog uses it as the upper
        // limit even if the user never opens the picker.
        val num = data.set ?: 5
        binding.setNum.setText(num.toString())
        data.set = num
        binding.setNum.setOnClickListener {
            showSetNum(binding, pos)
        }
    }

    // 初始化均码
    private fun initJun(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Unlike set, these defaults are only shown; the item keeps null until the user toggles a
        // row.
        val j1 = data.isAverage ?: true
        val j2 = data.isTedian ?: false
        binding.jun1.setFirst(j1)
        val jun1Listener = if (jun1Listeners.size > pos) {
            jun1Listeners[pos]
        } else {
            ItemRadioGroupView.ItemRadioGroupListener {
                dataSet[pos].isAverage = it
            }.apply {
                jun1Listeners.add(this)
            }
        }
        binding.jun1.setListener(jun1Listener)

        binding.jun2.setFirst(j2)
        val jun2Listener = if (jun2Listeners.size > pos) {
            jun2Listeners[pos]
        } else {
            ItemRadioGroupView.ItemRadioGroupListener {
                dataSet[pos].isTedian = it
            }.apply {
                jun2Listeners.add(this)
            }
        }
        binding.jun2.setListener(jun2Listener)
    }

    // 初始化分时
    private fun initFenshi(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Shown as a pair: the first count (E1) and the second count (E2). A click opens the
        // picker with type 2, which is the fenshi branch.
        val e1 = data.fenshiE1 ?: 0
        val e2 = data.fenshiE2 ?: 0
        binding.fenshi.setText(Utils.spannableShiLiang("强  $e1  保  $e2"))
        binding.fenshi.setOnClickListener {
            showShiLiangDialog(binding, 2, pos)
        }
    }

    // 初始化亲嘛
    private fun initQinma(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Same as initFenshi, with type 1 for the qinma pair.
        val e1 = data.qinmaE1 ?: 0
        val e2 = data.qinmaE2 ?: 0
        binding.qinma.setText(Utils.spannableShiLiang("强  $e1  保  $e2"))
        binding.qinma.setOnClickListener {
            showShiLiangDialog(binding, 1, pos)
        }
    }

    // 初始化空码保护相关
    private fun initMaProtection(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Defaults when unset: protection on for 24 hours, force off. A stored time of 0 is shown
        // as the permanent label.
        val aomaForce = data.aomaForce ?: false
        val maProtection = data.maProtection ?: true
        val maProtectionTime = data.maProtectionTime ?: 24

        binding.maProtection.setFirst(maProtection)
        binding.aomaForce.setFirst(aomaForce)
        // The duration, force, qinma and fenshi rows are shown only while protection is on; the
        // listener below toggles the same four rows.
        binding.maProtectionDuration.visibility = if (maProtection) View.VISIBLE else View.GONE
        binding.aomaForce.visibility = if (maProtection) View.VISIBLE else View.GONE
        binding.qinma.visibility = if (maProtection) View.VISIBLE else View.GONE
        binding.fenshi.visibility = if (maProtection) View.VISIBLE else View.GONE
        binding.maProtectionDuration.setText(if (maProtectionTime == 0) "永久" else maProtectionTime.toString())

        // Made again on each bind, as the chepai listener is, so the visibility toggles act on the
        // view bound now.
        val maProtectionListener = run {
            ItemRadioGroupView.ItemRadioGroupListener {
                binding.maProtectionDuration.visibility = if (it) View.VISIBLE else View.GONE
                binding.qinma.visibility = if (it) View.VISIBLE else View.GONE
                binding.fenshi.visibility = if (it) View.VISIBLE else View.GONE
                binding.aomaForce.visibility = if (it) View.VISIBLE else View.GONE
                dataSet[pos].maProtection = it
            }.apply {
                // Replaces the listener cached at this index, or appends one when the cache is
                // shorter.
                if (maProtectionListeners.size > pos) maProtectionListeners.set(pos, this) else maProtectionListeners.add(this)
            }
        }
        binding.maProtection.setListener(maProtectionListener)
        binding.maProtectionDuration.setOnClickListener {
            showMaProtectionDuration(binding, pos)
        }

        val aomaForceListener = if (aomaForceListeners.size > pos) {
            aomaForceListeners[pos]
        } else {
            ItemRadioGroupView.ItemRadioGroupListener {
                dataSet[pos].aomaForce = it
            }.apply {
                aomaForceListeners.add(this)
            }
        }
        binding.aomaForce.setListener(aomaForceListener)
    }

    // 初始化开始时间和取消时间
    private fun initTime(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Both times must be non-null for any time control to be set up. A value of 0 means unset
        // and gets the default computed below.
        val startTime = data.goodsStageStarts ?: return
        val endTime = data.cancelLimitEnds ?: return
        if (data.cancelLimit == true) {
            // 切牌保护
            binding.setChepai.setFirst(true)
            binding.cancelTime.visibility = View.VISIBLE
        } else {
            binding.setChepai.setFirst(false)
            binding.cancelTime.visibility = View.GONE
        }

        // Example: at 14:20 the start default is 15:00 today and the cancel default is 15:00
        // tomorrow.
        val c = Calendar.getInstance()
        // Defaults are next hour at :00. The hour is advanced through Calendar, so 23:xx rolls
        // over to 00 on the next date.
        c.add(Calendar.HOUR_OF_DAY, 1)
        val hourStr = Utils.digitComplement(c[Calendar.HOUR_OF_DAY].toString())
        val minuteStr = "00"
        binding.startTime.setText(if (startTime == 0L) {
            val dguYear = c[Calendar.YEAR]
            val dguMonth = Utils.digitComplement((c[Calendar.MONTH] + 1).toString())
            val dguDay = Utils.digitComplement(c[Calendar.DAY_OF_MONTH].toString())
            "${dguYear}-${dguMonth}-${dguDay} $hourStr:$minuteStr"
        } else {
            Utils.getCSTDateTimeFromUTC(startTime, "yyyy-MM-dd HH:mm")
        })

        binding.cancelTime.setText(if (endTime == 0L) {
            // Moves the same calendar on one day, so this happens only after the start text has
            // been built from it.
            c.add(Calendar.DAY_OF_MONTH, 1)
            val withdrawYear = c[Calendar.YEAR]
            val withdrawMonth = Utils.digitComplement((c[Calendar.MONTH] + 1).toString())
            val withdrawDay = Utils.digitComplement(c[Calendar.DAY_OF_MONTH].toString())
            "${withdrawYear}-${withdrawMonth}-${withdrawDay} $hourStr:$minuteStr"
        } else {
            Utils.getCSTDateTimeFromUTC(endTime, "yyyy-MM-dd HH:mm")
        })

        // Made again on each bind so that the cancel-time toggle acts on the row bound now.
        val chepaiListener = run {
            ItemRadioGroupView.ItemRadioGroupListener {
                binding.cancelTime.visibility = if (it) View.VISIBLE else View.GONE
                binding.cancelTime.visibility = if (it) View.VISIBLE else View.GONE
                dataSet[pos].cancelLimit = it
            }.apply {
                if (chepaiListeners.size > pos) chepaiListeners.set(pos, this) else chepaiListeners.add(this)
            }
        }
        binding.setChepai.setListener(chepaiListener)

        // The shown text, defaults included, is parsed back in the same pattern to milliseconds
        // and stored in seconds, but only for fields that were 0. This way the defaults become
        // real values without user action.
        val startStamp =
            Utils.date2TimeStamp(binding.startTime.getText(), "yyyy-MM-dd HH:mm")
        val endStamp =
            Utils.date2TimeStamp(binding.cancelTime.getText(), "yyyy-MM-dd HH:mm")
        if (startTime == 0L) {
            dataSet[pos].goodsStageStarts = startStamp / 1000
        }
        if (endTime == 0L) {
            dataSet[pos].cancelLimitEnds = endStamp / 1000
        }
        // The picker opens at the time now shown, and the chooser writes the picked time to the
        // item and the field.
        binding.startTime.setOnClickListener {
            val start =
                Utils.date2TimeStamp(binding.startTime.getText(), "yyyy-MM-dd HH:mm")
            showDatePicker(start).setOnChoose(listener = initTimeStartChooser(this, pos, binding))
        }
        binding.cancelTime.setOnClickListener {
            val end =
                Utils.date2TimeStamp(binding.cancelTime.getText(), "yyyy-MM-dd HH:mm")
            showDatePicker(end).setOnChoose(listener = initTimeCancelChooser(this, pos, binding))
        }
    }

    // 初始化角色
    private fun initChars(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        // Like the other caches, the character adapter for each index is created once and reused.
        // Its click handler captures the binding from that first bind.
        val charAdapter = if (charAdapters.size > pos) {
            charAdapters[pos]
        } else {
            GoodsCharacterAdapter(Role("ADD+MARK")).apply {
                // 个数变化监听
                goodsCharacterNumListener = GoodsCharacterNumListener(initCharsNumHandler)

                // 回调监听
                itemClickListener = initCharsItemClick(this@GoodsPublishAdapter, pos, binding, this@apply)
            }.apply {
                charAdapters.add(this)
            }
        }
        // The cached adapter is reattached and reloaded from data.characters on each bind, so it
        // reflects changes made while the row was off screen.
        binding.rvChar.adapter = charAdapter
        // 刷新列表
        val chars = Utils.getCharsFromCid(workname, data.characters, SharedPreferencesUtil.getGroupId())
        charAdapter.setData(workname, chars)
        // Scrolls toward the end of the list, where the add entry is.
        binding.rvChar.smoothScrollToPosition(Int.MAX_VALUE)
    }

    // 初始化标签列表
    private fun initTags(binding: ListGoodsPublishItemBinding, pos: Int) {
        val data = dataSet[pos]
        val adapter = if (tagsAdapters.size > pos) {
            tagsAdapters[pos]
        } else {
            IconTagAdapter().apply {
                workname = DBUtils.getWorkName(this@GoodsPublishAdapter.workname)
                issuer = data.issuer ?: ""
                itemClickListener = initTagsItemClick(this@GoodsPublishAdapter, pos, this@apply)
            }.apply {
                tagsAdapters.add(this)
            }
        }

        // The tag adapter gets its own copy, so changes it makes do not reach data.types until
        // onAddTypeConfirmClick stores a new list.
        val types = (data.types ?: ArrayList()).clone() as ArrayList<String>
        adapter.typeList = types
        // 新建时第一个谷子为初始状态
        adapter.initStatus = pos == 0 && !isEditMode

        // 动态更新样式
        adapter.updateData()
        // The flexbox layout manager is set on every bind, before the adapter is attached.
        LayoutUtils.setFlexboxRC(MainApplication.appContext, binding.rvTag)
        binding.rvTag.adapter = adapter
    }

    // 点击显示价格列表
    private fun showPriceDialog(pos: Int) {
        // Set first, because getCharAdapter, getPriceMatrix and getForbidMatrix read the item
        // through currentPosition.
        currentPosition = pos

        val data = dataSet[pos]
        // The grid needs at least one type and one character; otherwise only a toast is shown.
        if (data.types.isNullOrEmpty()) {
            showToast("请先选择谷子类型")
            return
        }
        if (data.characters.isNullOrEmpty()) {
            showToast("请先选择角色")
            return
        }

        val manager = context.supportFragmentManager
        val tags: ArrayList<String> = data.types ?: ArrayList()
        val goodsName: String = data.title ?: ""
        // Without a cached character adapter for this index, no dialog opens.
        val roleList = (getCharAdapter() ?: return).getRoleList()
        val dialogListener: GoodsPriceDialogFragment.GoodsPriceDialogListener = this
        val types = tags.clone() as ArrayList<String>
        // Both matrices are rows per type with one cell per character. When the maps are missing
        // they are first filled with zero cells.
        val priceMatrix = getPriceMatrix()
        val forbidMatrix = getForbidMatrix()
        // A closed item opens the grid read-only. Because the dialog cannot be cancelled, it ends
        // through onGoodsPriceClose.
        val editable = data.status != GoodStatus.CLOSED.status
        val priceDialogFragment = GoodsPriceDialogFragment(
            roleList,
            types,
            priceMatrix,
            forbidMatrix,
            goodsName,
            editable
        )
        priceDialogFragment.setListener(dialogListener)
        priceDialogFragment.isCancelable = false
        priceDialogFragment.show(manager, "GoodsPriceDialogFragment")
    }

    // 展示添加样式弹窗
    internal fun showAddTypeDialog(typeList: ArrayList<String>) {
        val manager = context.supportFragmentManager
        // The current types are passed in so the dialog opens with them selected.
        addTypeDialogFragment = AddTypeDialogFragment(typeList)
        addTypeDialogFragment?.setListener(this@GoodsPublishAdapter)
        addTypeDialogFragment?.isCancelable = true
        addTypeDialogFragment?.workname = workname
        addTypeDialogFragment?.show(
            manager,
            "AddTypeDialogFragment"
        )
    }

    // 展示添加角色弹窗
    internal fun showAddCharacterDialog() {
        val manager = context.supportFragmentManager
        // The list holds the work's characters plus the custom names, minus those the item already
        // has.
        addCharacterDialogFragment = AddCharacterDialogFragment(getCharacterList(), customChar)
        addCharacterDialogFragment?.setListener(this@GoodsPublishAdapter)
        addCharacterDialogFragment?.isCancelable = true
        addCharacterDialogFragment?.show(
            manager,
            "AddCharacterDialogFragment"
        )
    }

    /**
     * 添加谷子类型回调
     * @param selectList 选中子数据源
     */
    override fun onAddTypeConfirmClick(selectList: ArrayList<String>?) {
        // A null or empty selection only closes the dialog; the item's types and maps stay
        // unchanged.
        addTypeDialogFragment?.dismiss()
        addTypeDialogFragment = null
        if (selectList.isNullOrEmpty()) {
            return
        }

        // Any confirmed selection ends the first item's initial state.
        getTagAdapter()?.initStatus = false
        // The same list object becomes both the item's types and the tag adapter's typeList.
        getCurrentData()?.types = selectList
        getTagAdapter()?.also {
            it.typeList = selectList
            it.updateData()
        }
        // 刷新谷子价格
        val map = getCurrentPrice() ?: HashMap()
        val role = getCurrentData()?.characters ?: ArrayList()
        // The maps are adjusted when characters or cells exist, so a map left from removed
        // characters follows the new types too. Otherwise they are saved back as they were.
        if (role.size > 0 || map.size > 0) {
            if (selectList.size == 0) {
                // 所有样式都没了
                map.clear()
            } else {
                // 过滤掉不存在的样式
                val mapIt = map.entries.iterator()
                while (mapIt.hasNext()) {
                    val entry = mapIt.next()
                    if (!selectList.contains(entry.key)) {
                        mapIt.remove()
                    }
                }
                selectList.forEach { s ->
                    if (!map.containsKey(s)) {
                        val resCharacter = HashMap<String, String>()
                        role.forEach {
                            resCharacter[it] = "0.0"
                        }
                        map[s] = resCharacter
                    }
                }
            }
        }
        setCurrentPrice(map)
        // originPrices is rebuilt for the new type order and the remaining cells.
        makePriceApi()


        // 刷新谷子主状态不可用格子
        val forbidMap = getCurrentForbid() ?: HashMap()
        if (role.size > 0 || forbidMap.size > 0) {
            if (selectList.size == 0) {
                // 所有样式都没了
                forbidMap.clear()
            } else {
                // 过滤掉不存在的样式
                val mapIt = forbidMap.entries.iterator()
                while (mapIt.hasNext()) {
                    val entry = mapIt.next()
                    if (!selectList.contains(entry.key)) {
                        mapIt.remove()
                    }
                }
                selectList.forEach { s ->
                    if (!forbidMap.containsKey(s)) {
                        val resCharacter = HashMap<String, Int>()
                        role.forEach {
                            resCharacter[it] = 0
                        }
                        forbidMap[s] = resCharacter
                    }
                }
            }
        }
        setCurrentForbid(forbidMap)
        makeForbidApi()
    }

    override fun onAddTypeClose() {
        addTypeDialogFragment = null
    }

    /**
     *  添加角色回调
     * @param characters 选中子数据源
     */
    override fun onAddCharacterConfirmClick(characters: List<Character>) {
        addCharacterDialogFragment?.dismiss()
        addCharacterDialogFragment = null
        // New ids are appended to a copy, in dialog order. The dialog is offered only characters
        // not yet chosen, so no duplicate check is done here.
        val c = characters.map {
            it.cid
        }
        val charList = getCurrentData()?.characters ?: ArrayList()
        val chars: ArrayList<String> = charList.clone() as ArrayList<String>
        chars.addAll(c)
        getCurrentData()?.characters = chars

        val c2 = Utils.getCharsFromCid(workname, chars, SharedPreferencesUtil.getGroupId())
        // 更新adapter
        getCharAdapter()?.setData(workname, c2)
        // 滚动到最后
        currentCharView?.smoothScrollToPosition(Int.MAX_VALUE)

        // 新角色的价格和状态初始化为0
        characters.forEach {
            val cid = it.cid
            getCurrentPrice()?.values?.forEach { map ->
                map[cid] = "0.0"
            }
            getCurrentForbid()?.values?.forEach { map ->
                map[cid] = 0
            }
        }
        makePriceApi()
        makeForbidApi()
    }

    // 添加角色弹窗关闭
    override fun onAddCharacterClose() {
        addCharacterDialogFragment = null
    }

    // 添加了自定义角色
    override fun onAddCustomRole(name: String) {
        // The same name is not added twice. The open dialog is refreshed and given the new name.
        if (!customChar.contains(name)) {
            customChar.add(name)
        }
        addCharacterDialogFragment?.setDataList(getCharacterList(), name)
    }

    // 某个格子点击了
    override fun onDialogSelectClick(
        roleName: String,
        goodsName: String,
        priceData: Pair<String, String>,
        goodsPosition: Int,
        rolePosition: Int,
    ) {

    }

    // 谷子价格更新回调
    override fun onGoodsPriceClose(
        priceList: ArrayList<ArrayList<Any>>,
        forbidList: ArrayList<ArrayList<Int>>,
    ) {
        // Reads the grid in the dialog's layout, rows per type and cells per character, which is
        // the transpose of originPrices. Example: types [A, B], characters [c1, c2], priceList
        // [["1", "2"], ["3", "4"]] give A: {c1: "1", c2: "2"} and B: {c1: "3", c2: "4"}.
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        val map = getCurrentPrice() ?: HashMap()
        val forbidMap = getCurrentForbid() ?: HashMap()

        val p1 = priceList.firstOrNull()
        // Cells are copied only when the first price cell is a String. Otherwise the maps are
        // saved back unchanged, but the item lists are still rebuilt.
        if (p1?.firstOrNull() is String) {
            tags.forEachIndexed { typeIndex, type ->
                role.forEachIndexed { charIndex, s ->
                    if (priceList.size > typeIndex && priceList[typeIndex].size > charIndex) {
                        // Only types that already have a row in the map are updated, and cells
                        // outside the returned grid keep their old values.
                        map[type]?.set(s, priceList[typeIndex][charIndex] as String)
                    }
                    if (forbidList.size > typeIndex && forbidList[typeIndex].size > charIndex) {
                        forbidMap[type]?.set(s, forbidList[typeIndex][charIndex])
                    }
                }
            }
        }
        setCurrentPrice(map)
        makePriceApi()
        setCurrentForbid(forbidMap)
        makeForbidApi()
    }

    // 展示日期弹窗
    private fun showDatePicker(time: Long): CardDatePickerDialog.Builder {
        // 年、月、日、时、分
        val display = mutableListOf(0, 1, 2, 3, 4)
        // The dialog is shown here, and the builder is returned so the caller can attach its
        // choose handler.
        val builder = CardDatePickerDialog.Builder(context).setDefaultTime(time).showBackNow(false)
            .setDisplayType(display).showFocusDateInfo(false).setBackGroundModel(2)
        builder.build().show()
        return builder
    }

    // 展示定全数量
    private fun showSetNum(binding: ListGoodsPublishItemBinding, pos: Int) {
        // A missing set value preselects 0.
        val set = dataSet[pos].set ?: 0

        val dialog = BottomDialog(context, getDp(300f))
        val dialogBinding = DataBindingUtil.inflate<DialogListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        val adapter = ListDialogAdapter()
        // Each row's tag holds its number as text, which is parsed back to an Int.
        adapter.simpleClickListener = View.OnClickListener {
            val item = it.tag as String
            dataSet[pos].set = item.toInt()
            binding.setNum.setText(item)
            dialog.dismiss()
        }
        adapter.setSelect(set.toString())
        // The choices are 0 through 99.
        val list = (0..99).map {
            it.toString()
        }
        adapter.setData(list)
        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    // 设置空码保护时长
    private fun showMaProtectionDuration(binding: ListGoodsPublishItemBinding, pos: Int) {
        // The dialog opens on the stored duration, or 24 hours when unset.
        val maProtectionTime = dataSet[pos].maProtectionTime ?: 24

        val dialog = BottomDialog(context)
        val dialogBinding = DataBindingUtil.inflate<DialogListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        val adapter = ListDialogAdapter()
        adapter.simpleClickListener = View.OnClickListener {
            val item = it.tag as String
            // The first list entry is stored as 0, which the display code shows as the permanent
            // label; every other entry must parse as an integer.
            dataSet[pos].maProtectionTime =
                if (item == CommonConstants.PROTECTION_TIME_LIST[0]) 0 else item.toInt()
            binding.maProtectionDuration.setText(item)
            dialog.dismiss()
        }
        adapter.setSelect(if (maProtectionTime == 0) "永久" else maProtectionTime.toString())
        adapter.setData(CommonConstants.PROTECTION_TIME_LIST)
        dialogBinding.rvList.adapter = adapter
        dialogBinding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    // 展示空码保护弹窗
    private fun showShiLiangDialog(binding: ListGoodsPublishItemBinding, type: Int, pos: Int) {
        // type 1 edits the qinma pair, and any other value edits the fenshi pair. set is the upper
        // limit for the counts of both pairs.
        val data = dataSet[pos]
        val set = data.set ?: 0 // 最大值
        var qinmaE1 = data.qinmaE1 ?: 0
        var qinmaE2 = data.qinmaE2 ?: 0
        var fenshiE1 = data.fenshiE1 ?: 0
        var fenshiE2 = data.fenshiE2 ?: 0
        // If any single count, or the sum of the two E1 or the two E2 values, is above set, all
        // four counts are reset to 0 before the limits are computed.
        if (qinmaE1 > set || qinmaE2 > set || fenshiE1 > set || fenshiE2 > set || qinmaE1 + fenshiE1 > set || qinmaE2 + fenshiE2 > set) {
            qinmaE1 = 0
            qinmaE2 = 0
            fenshiE1 = 0
            fenshiE2 = 0
        }
        // Example: set 5, fenshi (1, 2), type 1. maxE1 = 5 - 1 - (2 - 1) = 3, minE2 = qinmaE1, and
        // maxE2 = 5 - 2 = 3. So the first list offers 0..3 and the second offers qinmaE1..3.
        val maxE1 = if (type == 1) {
            set - fenshiE1 - (fenshiE2 - fenshiE1)
        } else {
            set - qinmaE1 - (qinmaE2 - qinmaE1)
        }
        val minE2 = if (type == 1) qinmaE1 else fenshiE1
        val maxE2 = if (type == 1) set - fenshiE2 else set - qinmaE2
        // If either limit is negative, no dialog opens and the values stay as they are.
        if (maxE1 < 0 || minE2 < 0) {
            return
        }

        val dialog = BottomDialog(context, getDp(300f))
        val dialogBinding = DataBindingUtil.inflate<DialogDoubleListBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_double_list, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // The picked values are applied only when the dialog closes, however it closes. If E1 is
        // greater than E2, a toast is shown and nothing is saved.
        dialog.setOnDismissListener {
            if (type == 1) {
                if (qinmaE1 > qinmaE2) {
                    showToast("保的数量必须大于等于强的数量")
                    return@setOnDismissListener
                }
                data.qinmaE1 = qinmaE1
                data.qinmaE2 = qinmaE2
                binding.qinma.setText(Utils.spannableShiLiang("强  ${data.qinmaE1}  保  ${data.qinmaE2}"))
            } else {
                if (fenshiE1 > fenshiE2) {
                    showToast("保的数量必须大于等于强的数量")
                    return@setOnDismissListener
                }
                data.fenshiE1 = fenshiE1
                data.fenshiE2 = fenshiE2
                binding.fenshi.setText(Utils.spannableShiLiang("强  ${data.fenshiE1}  保  ${data.fenshiE2}"))
            }
        }

        val adapter1 = ListDialogAdapter()
        val adapter2 = ListDialogAdapter()
        val list1 = (0..maxE1).map {
            it.toString()
        }
        val list2 = (minE2..maxE2).map {
            it.toString()
        }
        adapter1.setData(list1)
        adapter2.setData(list2)
        if (type == 1) {
            adapter1.setSelect(qinmaE1.toString())
            adapter2.setSelect(qinmaE2.toString())
        } else {
            adapter1.setSelect(fenshiE1.toString())
            adapter2.setSelect(fenshiE2.toString())
        }
        // Picking E1 keeps the dialog open and narrows the second list to start at the picked
        // value, so the next E2 choice cannot be lower.
        val listClick1 = View.OnClickListener {
            val item = (it.tag as String).toInt()
            if (type == 1) {
                qinmaE1 = item
            } else {
                fenshiE1 = item
            }
            adapter1.setSelect(item.toString())
            adapter2.setData((item..maxE2).map {
                it.toString()
            })
        }
        adapter1.simpleClickListener = listClick1

        // Picking E2 closes the dialog, which triggers the save in the dismiss listener.
        val listClick2 = View.OnClickListener {
            val item = (it.tag as String).toInt()
            adapter2.setSelect(item.toString())
            if (type == 1) {
                qinmaE2 = item
            } else {
                fenshiE2 = item
            }
            dialog.dismiss()
        }
        adapter2.simpleClickListener = listClick2
        dialogBinding.listRv1.adapter = adapter1
        dialogBinding.listRv2.adapter = adapter2
        // One divider is shared by both lists.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dialogBinding.listRv1.addItemDecoration(divider)
        dialogBinding.listRv2.addItemDecoration(divider)
    }

    // 生成谷子状态表格
    private fun getForbidMatrix(): ArrayList<ArrayList<Int>> {
        // When the item already has forbid cells, they are used as they are. Otherwise one zero
        // cell per character is made for each type and stored first.
        val map = getCurrentForbid() ?: HashMap()
        if (map.size > 0) {
            return makeForbidMatrix()
        }
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach {
            val resCharacter = HashMap<String, Int>()
            role.forEach { it1 ->
                resCharacter[it1] = 0
            }
            map[it] = resCharacter
        }
        setCurrentForbid(map)
        return makeForbidMatrix()
    }

    // 生成价格表格
    private fun getPriceMatrix(): ArrayList<ArrayList<Any>> {
        // Same as getForbidMatrix, with "0.0" as the price for each cell.
        val map = getCurrentPrice() ?: HashMap()
        if (map.size > 0) {
            return makePriceMatrix()
        }
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach {
            val resCharacter = HashMap<String, String>()
            role.forEach { it1 ->
                resCharacter[it1] = "0.0"
            }
            map[it] = resCharacter
        }
        setCurrentPrice(map)
        return makePriceMatrix()
    }

    /**
     * Rows follow the item's type order and cells its character order. Cells missing from the map
     * are skipped, so a row can be shorter than the character list.
     */
    private fun makePriceMatrix(): ArrayList<ArrayList<Any>> {
        val map = getCurrentPrice() ?: HashMap()
        val resType = ArrayList<ArrayList<Any>>()
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach {
            val resCharacter = ArrayList<Any>()
            role.forEach { it1 ->
                map[it]?.get(it1)?.also { it2 ->
                    resCharacter.add(it2)
                }
            }
            resType.add(resCharacter)
        }
        // Stores the map back for currentPosition; when none existed, this stores an empty map.
        setCurrentPrice(map)
        return resType
    }

    private fun makeForbidMatrix(): ArrayList<ArrayList<Int>> {
        val map = getCurrentForbid() ?: HashMap()
        val resType = ArrayList<ArrayList<Int>>()
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach {
            val resCharacter = ArrayList<Int>()
            role.forEach { it1 ->
                map[it]?.get(it1)?.also { it2 ->
                    resCharacter.add(it2)
                }
            }
            resType.add(resCharacter)
        }
        setCurrentForbid(map)
        return resType
    }

    /**
     * Builds one row per character with one cell per type, the layout that initPrice reads back.
     * Example: {A: {c1: "1.5"}, B: {c1: "x"}} with characters [c1] and types [A, B] gives [[1.5,
     * 0.0]]. An empty map gives all zeros, and an item with no types keeps its old originPrices.
     */
    private fun makePriceApi() {
        val map = getCurrentPrice() ?: HashMap()
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach { s ->
            val resCharacter = ArrayList<ArrayList<Float>>()
            role.forEach { s1 ->
                val resType = ArrayList<Float>()
                tags.forEach { t ->
                    if (map.size > 0) {
                        try {
                            val o = map[t]!!

                            val o1 = o[s1]!!
                            resType.add(o1.toFloat())
                        } catch (e: NumberFormatException) {
                            resType.add(0f)
                        }
                    } else {
                        resType.add(0f)
                    }
                }
                resCharacter.add(resType)
            }
            // Guards against an index past the end of the list.
            if (dataSet.size > currentPosition) {
                dataSet[currentPosition].originPrices = resCharacter
            }
        }
    }

    /**
     * Same layout as makePriceApi, with the stored Int copied for each cell.
     */
    private fun makeForbidApi() {
        val map = getCurrentForbid() ?: HashMap()
        val tags: ArrayList<String> = getCurrentData()?.types ?: ArrayList()
        val role = getCurrentData()?.characters ?: ArrayList()
        tags.forEach { s ->
            val resCharacter = ArrayList<ArrayList<Int>>()
            role.forEach { s1 ->
                val resType = ArrayList<Int>()
                tags.forEach { t ->
                    if (map.size > 0) {
                        try {
                            val o = map[t]!!
                            val o1 = o[s1]!!
                            resType.add(o1)
                        } catch (e: NumberFormatException) {
                            resType.add(0)
                        }
                    } else {
                        resType.add(0)
                    }
                }
                resCharacter.add(resType)
            }
            dataSet[currentPosition].itemForbids = resCharacter
        }
    }

    // 获得可添加的角色列表
    private fun getCharacterList(): MutableList<Role> {
        // With no current item, the list is empty.
        val data = getCurrentData() ?: return ArrayList()
        val roles = (data.characters ?: ArrayList()).clone() as ArrayList<String>
        val listCharaterRole = DBUtils.loadCharacterRole(workname)
        customChar.forEach { name ->
            listCharaterRole.add(Role(name, null, null, name))
        }
        // 去掉已选中的角色
        listCharaterRole.removeIf { role ->
            roles.firstOrNull {
                role.cid == it
            } != null
        }
        return listCharaterRole
    }

    // 当前数据
    internal fun getCurrentData() = if (currentPosition >= 0 && currentPosition < dataSet.size) {
        dataSet[currentPosition]
    } else {
        null
    }

    // 当前价格表格
    internal fun getCurrentPrice(): HashMap<String, HashMap<String, String>>? {
        // A non-negative index with no entry also gives null, and callers then fall back to a new
        // map.
        return if (currentPosition < 0) {
            null
        } else {
            priceMap[currentPosition]
        }
    }

    /**
     * With no current item the map is not stored.
     */
    private fun setCurrentPrice(map: HashMap<String, HashMap<String, String>>) {
        if (currentPosition < 0) {
            return
        }
        priceMap[currentPosition] = map
    }

    // 当前状态空格子
    internal fun getCurrentForbid(): HashMap<String, HashMap<String, Int>>? {
        return if (currentPosition < 0) {
            null
        } else {
            forBidMap[currentPosition]
        }
    }

    private fun setCurrentForbid(map: HashMap<String, HashMap<String, Int>>) {
        if (currentPosition < 0) {
            return
        }
        forBidMap[currentPosition] = map
    }

    /**
     * null when the index has no cached adapter yet.
     */
    private fun getTagAdapter() = if (currentPosition in 0 until tagsAdapters.size) {
        tagsAdapters[currentPosition]
    } else {
        null
    }

    private fun getCharAdapter() = if (currentPosition in 0 until charAdapters.size) {
        charAdapters[currentPosition]
    } else {
        null
    }

    /**
     * Only holds the row's root view; the typed binding is looked up again in onBindViewHolder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
