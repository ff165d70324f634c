/*
 * A bottom dialog where the user picks a type, a character, one of three extra options and a
 * quantity for the first sub-good of a ShoppingCarLineup. It shows the price with any estimated
 * discount, then either passes the built ShoppingCar to OnLineupListener.addShoppingCar or hands
 * it to lineupListener. Callers open it with show(goodStatus, ...), which calls super.show() so
 * onCreate has inflated the binding, stores the lineup, cart and discount, builds the forbid lists
 * and runs updateData, updatePrice, updateStatus and updateCounter. Each adapter callback writes
 * the shared selection fields and reruns the same refresh methods. dismiss() resets all selection
 * state.
 */
package com.ixrito.app.view

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.app.adapters.ShoppingCarAdapterData
import com.ixrito.app.adapters.ShoppingCarItemAdapter
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.data.ShoppingCarLineup
import com.ixrito.app.data.ShoppingCarLineupData
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogLineupBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * goodsId goes into every ShoppingCar built, workname is passed to the Utils character lookups,
 * shoppingCarListener runs from the cart button and lineupListener receives the item from the
 * lineup button.
 */
class LineupDialog(
    private val context: Context,
    private val goodsId: String,
    private val workname: String?,
    private val shoppingCarListener: () -> Unit,
    private val lineupListener: (ShoppingCar) -> Unit
) : KSDialog(context) {

    /**
     * Tags passed to updateData to say which list changed; only TYPE_TYPE clears the character
     * choice.
     */
    companion object {
        const val TYPE_TYPE = "type"
        const val TYPE_CHAR = "char"
    }

    /**
     * Only the first entry of its data list is ever read.
     */
    private var lineup: ShoppingCarLineup? = null
    /**
     * Multiplier applied to prices; null is treated as 0, which means no discount is shown.
     */
    private var estimatedDiscount: Float? = null
    private var shoppingCars = arrayListOf<ShoppingCar>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * -1 means nothing chosen; show() resets both to 0, the first entries.
     */
    private var typeSelect = 0; private var charSelect = 0
    /**
     * The adapter's allSelect value; getAoYuNum uses these as indices into the lineup lists.
     */
    private var typeAllSelect = 0; private var charAllSelect = 0
    /**
     * Filled in show() from itemForbids cells equal to 1 and emptied only in clearData, so
     * duplicates are possible.
     */
    private var typeForbids = arrayListOf<Int>()
    private var charForbids = arrayListOf<Int>()
    private var typeDisable = arrayListOf<Int>()
    private var charDisable = arrayListOf<Int>()
    /**
     * -1 means no whole-set choice; otherwise it is the row or column index that updatePrice sums.
     */
    private var typeTaozouSelect = -1
    private var charTaozouSelect = -1
    /**
     * -1 for no option, otherwise the position 0..2 in otherAdapter.
     */
    private var otherSelect = -1
    /**
     * These texts are written into the built ShoppingCar and are what cart entries are matched
     * against.
     */
    private var typeSelectText = ""; private var charSelectText = ""; private var charSelectId = ""

    /**
     * Narrows the base listener so the add button can call addShoppingCar on it.
     */
    override fun getListener(): OnLineupListener? {
        return super.getListener() as OnLineupListener?
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), so the next show() starts from cleared selections and forbid
        // lists.
        clearData()
    }

    private fun clearData() {
        // onFinish is invoked by hand before cancel so the lineup button is re-enabled even if the
        // countdown had not ended.
        countDownTimer?.onFinish()
        countDownTimer?.cancel()
        countDownTimer = null
        shoppingCars.clear()
        dBinding?.numCounter?.num = 0
        typeForbids.clear(); charForbids.clear()
        typeDisable.clear(); charDisable.clear()
        typeSelect = 0; charSelect = 0
        typeAllSelect = 0; charAllSelect = 0
        typeTaozouSelect = -1; charTaozouSelect = -1
        otherSelect = -1
        typeSelectText = ""; charSelectText = ""; charSelectId = ""
    }

    internal var dBinding: DialogLineupBinding? = null
    /**
     * Rebuilds the lists only for a real selection, which also clears the character choice; the
     * extra option is reset because cart conflicts depend on the type and character pair, then
     * price, counter and status are refreshed in that order.
     */
    private val typeAdapter: ShoppingCarItemAdapter = ShoppingCarItemAdapter { select, taozou, allSelect, content, _ ->
        typeAllSelect = allSelect; typeSelect = select; typeTaozouSelect = taozou; typeSelectText = content
        if (select >=0) updateData(TYPE_TYPE)
        otherSelect = -1; otherAdapter.setSelectPos(otherSelect);
        updatePrice(); updateCounter(); updateStatus()
    }
    /**
     * Same as the type callback, but updateData(TYPE_CHAR) keeps the current type choice.
     */
    private val charAdapter: ShoppingCarItemAdapter = ShoppingCarItemAdapter { select, taozou, allSelect, content, contentId ->
        charAllSelect = allSelect; charSelect = select; charTaozouSelect = taozou; charSelectText = content; charSelectId = contentId
        if (select >=0) updateData(TYPE_CHAR)
        otherSelect = -1; otherAdapter.setSelectPos(otherSelect);
        updatePrice(); updateCounter(); updateStatus()
    }
    /**
     * Only the counter depends on the extra option, so status and price are not recomputed here.
     */
    private val otherAdapter: ShoppingCarItemAdapter = ShoppingCarItemAdapter { select, _, _, _, _ ->
        otherSelect = select
        updateCounter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogLineupBinding>(layoutInflater, R.layout.dialog_lineup, null, false)
        setContentView(binding.root)
        dBinding = binding

        binding.typeTitle.text = Utils.spannableRushTitle("类型")
        binding.roleTitle.text = Utils.spannableRushTitle("角色")
        binding.numTitle.text = Utils.spannableRushTitle("数量")
        // Placeholder text; updatePrice overwrites it once data is shown.
        binding.price.text = Utils.spannableRushPrice("预估¥00.00")
        // The second price view shows the undiscounted price struck through.
        binding.price2.paintFlags = binding.price2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.numCounter.enableInput(true)
        // A minimum of 0 lets 0 mean no quantity chosen, which checkClickStatus rejects for no
        // option or option 0.
        binding.numCounter.setMinCount(0)
        binding.numCounter.num = 0

        setMaxWidth()
        setGravity(Gravity.BOTTOM)
        setAnim(R.style.BottomInAndOutStyle)

        binding.type.adapter = typeAdapter

        binding.role.adapter = charAdapter

        // Three fixed options at positions 0, 1 and 2; getShopping stores 0 as otherType -1, so
        // option 0 cart entries share a key with entries that have no option.
        otherAdapter.setData(arrayListOf(
            ShoppingCarAdapterData("", "凹余(不吃加开)", 0),
            ShoppingCarAdapterData("", "凹余(吃加开)", 1),
            ShoppingCarAdapterData("", "包尾", 2)
        ))
        binding.other.adapter = otherAdapter

        binding.qa.setOnClickListener { QADialog(context, context.getString(R.string.qa_all)).show() }
        binding.shopCar.setOnClickListener {
            // The cart listener runs only when the cart is not empty; the dialog closes either
            // way.
            if (shoppingCars.size != 0) shoppingCarListener.invoke()
            dismiss()
        }
        binding.addCar.setOnClickListener(ClickProxy(500L, View.OnClickListener { _ ->
            val subGoods = lineup?.data?.get(0) ?: return@OnClickListener
            if (!checkClickStatus()) return@OnClickListener
            getListener()?.addShoppingCar(getShopping(subGoods), this)
        }))
        binding.lineup.setOnClickListener(ClickProxy(500L, View.OnClickListener { _ ->
            val subGoods = lineup?.data?.get(0) ?: return@OnClickListener
            if (!checkClickStatus()) return@OnClickListener
            // Stays disabled until the caller calls updateLineupStatus.
            binding.lineup.isEnabled = false
            lineupListener.invoke(getShopping(subGoods))
        }))
    }


    //构建model
    private fun getShopping(data: ShoppingCarLineupData): ShoppingCar {
        // Null ids, titles and user ids become empty strings.
        val subGoodsId = data.id ?: ""
        val subGoodsTitle = data.title ?: ""
        val userId = SharedPreferencesUtil.getMyId() ?: ""
        // otherType maps otherSelect 0 to -1 and keeps 1 and 2, for example otherSelect 2 gives 2;
        // the limit comes from getSet.
        return ShoppingCar(0, goodsId, userId, subGoodsId, subGoodsTitle, charSelectText, charSelectId, typeSelectText,
            dBinding?.numCounter?.num ?: 0, getSet(), if (otherSelect == 0) -1 else otherSelect)
    }

    //点击状态
    private fun checkClickStatus(): Boolean {
        // Type and character are required only when neither side has a whole-set choice.
        if (typeTaozouSelect == -1 && charTaozouSelect == -1){
            if (typeSelect == -1) return showToast("请选择类型").let { false }
            if (charSelect == -1) return showToast("请选择角色").let { false }
        }
        val count = dBinding?.numCounter?.num
        // Option 0 is refused when getAoYuNum left the counter maximum at 0.
        if (otherSelect == 0) {
            if (dBinding?.numCounter?.maxCount == 0){
                return showToast("数量不足").let { false }
            }
        }
        // A zero count is refused only with no option or option 0; options 1 and 2 disable the
        // counter and accept 0.
        if (count != null && count == 0 && (otherSelect == -1 || otherSelect == 0)) return showToast("请选择数量").let { false }
        return true
    }

    //刷新购物车
    fun updateShoppingCar(shoppingCars: ArrayList<ShoppingCar>) {
        // Replaces the list reference and clears the extra option so one now conflicting with the
        // cart is not kept; status runs before the counter.
        this.shoppingCars = shoppingCars
        dBinding?.shopNum?.text = shoppingCars.size.toString()
        otherSelect = -1
        otherAdapter.setSelectPos(otherSelect)
        updateStatus()
        updateCounter()
    }

    fun updateLineupStatus() {
        // Re-enables the lineup button that its click handler disabled.
        dBinding?.lineup?.isEnabled = true
    }

    //最大数量
    private fun getSet(): Int {

        val data = lineup?.data?.get(0)
        val set = data?.set ?: 0
        // Null data or set gives 0 and -1 gives 10000, for example set -1 returns 10000.
        return if (set == -1) 10000 else set
    }

    private fun getMaxCount(): Int {

        val data = lineup?.data?.get(0)
        val set = getSet()
        val other = if (otherSelect == 0) -1 else otherSelect
        // Only the first cart entry with the same character text, type text, sub-good id, title
        // and mapped other type counts.
        val itemShopping = shoppingCars.filter {
            it.character == charSelectText
                    && it.type == typeSelectText
                    && it.subGoodsId == data?.id
                    && it.subGoodsTitle == data?.title
                    && it.otherType == other
        }
        val itemCount = if (itemShopping.isEmpty()) 0 else itemShopping[0].number
        // Remaining quantity, floored at 0: set 5 with an entry of 3 gives 2, with an entry of 7
        // gives 0.
        return if (set > itemCount) set - itemCount else 0
    }

    //选中数量
    private fun getNum(select : Int): Int {
        val data = lineup?.data?.get(0)
        val set = getSet()
        val other = if (otherSelect == 0) -1 else otherSelect
        val itemShopping = shoppingCars.filter {
            it.character == charSelectText
                    && it.type == typeSelectText
                    && it.subGoodsId == data?.id
                    && it.subGoodsTitle == data?.title
                    && it.otherType == other
        }
        val itemCount = if (itemShopping.isEmpty()) 0 else itemShopping[0].number
        val maxCount = if (set > itemCount) set - itemCount else 0
        // The current count is kept only if it fits: maximum 2 with count 4 gives 0, not 2; count
        // 2 stays 2.
        return if (maxCount >= select) select else 0
    }

    //凹余数量
    private fun getAoYuNum(): Int {
        val data = lineup?.data?.get(0)
        val other = if (otherSelect == 0) -1 else otherSelect
        val itemShopping = shoppingCars.filter {
            it.character == charSelectText
                    && it.type == typeSelectText
                    && it.subGoodsId == data?.id
                    && it.subGoodsTitle == data?.title
                    && it.otherType == other
        }
        val shoppingNum = if (itemShopping.isEmpty()) 0 else itemShopping[0].number
        // Uses the raw set, not getSet, so set -1 makes num negative and the result 0.
        val dataSet = data?.set ?: 0
        // Size of the lineup list at [charAllSelect][typeAllSelect], or 0 when either index is out
        // of range.
        val lineupN = if (data?.lineup?.size ?: 0 > charAllSelect && data?.lineup?.get(charAllSelect)?.size ?: 0 > typeAllSelect) data?.lineup?.get(charAllSelect)?.get(typeAllSelect)?.size ?: 0 else 0
        val num = dataSet - lineupN
        // Set 10, lineup list size 7 and cart entry 1 give 3 - 1 = 2; a cart entry of 3 gives 0.
        return if (num > 0 && num > shoppingNum){
            num - shoppingNum
        } else {
            0
        }
    }

    //最后在显示
    fun show(
        goodStatus: String?, estimatedDiscount: Float? = null,
        lineup: ShoppingCarLineup,
        shoppingCartNum: Int, shoppingCars: ArrayList<ShoppingCar>,
        timer: Long
    ) {
        // The dialog runs onCreate during its first show, so super.show() must come first for
        // dBinding to be set.
        super.show()
        startTimer(timer)

        this.lineup = lineup
        this.estimatedDiscount = estimatedDiscount
        this.shoppingCars = shoppingCars
        // Returns early if the binding or data is missing, leaving the stored lineup, discount and
        // cart in place.
        val binding = dBinding ?: return
        val data = lineup.data?.get(0) ?: return
        val forbids = data.itemForbids ?: arrayListOf()
        //静态显示
        binding.addCar.text = if (goodStatus == GoodStatus.PRE_POST.status) "预览中，暂不可抢谷" else "添加到购物车"
        binding.lineup.setVisibility(if (goodStatus == GoodStatus.PRE_POST.status) View.GONE else View.VISIBLE)
        binding.addCar.setBackgroundResource(if (goodStatus == GoodStatus.PRE_POST.status) R.drawable.shape_medium_gray_22rad else R.drawable.shape_green_22rad)
        binding.addCar.isEnabled = goodStatus != null && goodStatus != GoodStatus.PRE_POST.status

        binding.shopNum.text = "$shoppingCartNum"
        binding.title.text = data.title ?: ""
        // The overall limit is appended to the quantity title only when buyingLimitAll is
        // non-zero.
        val numTitle = if (data.buyingLimitAll ?: 0 == 0) "数量" else "数量(限购:${data.buyingLimitAll})"
        binding.numTitle.text = Utils.spannableRushTitle(numTitle)

        // Each cell equal to 1 adds its row to charForbids and its column to typeForbids:
        // [[0,1],[1,0]] gives charForbids [0,1] and typeForbids [1,0].
        forbids.forEachIndexed { i, items ->
            items.forEachIndexed { index, item ->
                if (item == 1) {
                    charForbids.add(i)
                    typeForbids.add(index)
                }
            }
        }
        // Selections reset to the first type and character; the character text is resolved through
        // Utils while charSelectId keeps the raw first entry.
        typeAllSelect = 0; typeSelect = 0
        charAllSelect = 0;charSelect = 0
        otherSelect = -1
        typeAdapter.setSelectPos(typeSelect)
        charAdapter.setSelectPos(charSelect)
        otherAdapter.setSelectPos(otherSelect)
        typeSelectText = data.types?.getOrNull(0) ?: ""
        charSelectText = Utils.getCharFromCid(workname, data.characters?.getOrNull(0) ?: "", SharedPreferencesUtil.getGroupId())
        charSelectId = data.characters?.getOrNull(0) ?: ""
        //动态显示
        updateData()
        updatePrice()
        updateStatus()
        updateCounter()
    }

    //计时
    private fun startTimer(timer: Long) {
        // The lineup button stays disabled until the timer time.
        dBinding?.lineup?.isEnabled = false
        val nowTimer = System.currentTimeMillis()
        // A time already passed enables the button at once and starts no countdown.
        if (timer <= nowTimer){
            dBinding?.lineup?.isEnabled = true
            return
        }
        // Ticks every 1000 ms but onTick is empty; only onFinish matters.
        countDownTimer = object : CountDownTimer(timer - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dBinding?.lineup?.isEnabled = true
            }
        }.start()
    }


    //刷新数据
    private fun updateData(updateType: String? = null) {
        val data = lineup?.data?.get(0) ?: return
        val forbids = data.itemForbids ?: arrayListOf()
        //updateType
        val typeData = arrayListOf<ShoppingCarAdapterData>()
        // Each type adds a normal entry, and allowTaozouT[i] == 1 adds a whole-set entry right
        // after it, so list positions differ from type indices.
        data.types?.forEachIndexed { i, type ->
            typeData.add(ShoppingCarAdapterData(type, type, i, 0, false))
            data.allowTaozouT?.let {
                if (it.size > i && (it[i] ?: 0) == 1){
                    typeData.add(ShoppingCarAdapterData(type, "$type(套走)", 0, i, true))
                }
            }
        }
        typeAdapter.setData(typeData)
        // The forbid column checked is the whole-set type if one is chosen, otherwise typeSelect.
        val select = if (typeTaozouSelect == -1) typeSelect else typeTaozouSelect
        //updateChar
        val charData = arrayListOf<ShoppingCarAdapterData>()
        val charArg = Utils.getCharsFromCid(workname, data.characters, SharedPreferencesUtil.getGroupId())
        charArg.forEachIndexed { i, char ->
            if (select < 0 || forbids.size <= i || forbids[i].size <= select || forbids[i][select] != -1){
                charData.add(ShoppingCarAdapterData(char.cid ?: "", char.name, i, 0, false))
                data.allowTaozouC?.let {
                    if (it.size > i && (it[i] ?: 0) == 1){
                        charData.add(ShoppingCarAdapterData(char.cid ?: "", "${char.name}(套走)", 0, i, true))
                    }
                }
            }
        }
        charAdapter.setData(charData)
        // A type change clears the character selection and text; charSelectId is left as it was.
        if (updateType == TYPE_TYPE){
            charSelect = -1
            charSelectText = ""
            charAdapter.setSelectPos(charSelect)
        }
    }

    //刷新价格
    private fun updatePrice() {
        val data = lineup?.data?.get(0) ?: return
        val binding = dBinding ?: return
        //动态显示
        val discount = estimatedDiscount ?: 0f
        val finalPrices = data.finalPricesRaw ?: return
        // These 00.00 defaults are shown when no single type and character is chosen.
        var price = "00.00".toBigDecimal()
        var price2 = "00.00".toBigDecimal()
        var discountText = ""

        if (typeTaozouSelect == -1 && charTaozouSelect == -1){
            if (typeSelect != -1 && charSelect != -1){
                // Prices are indexed [character][type]: value 100 with discount 0.8 shows 100.00
                // struck through, 80.00 estimated and 8折; 0.85 would give 8.5折.
                val value = finalPrices[charSelect][typeSelect]
                val newValue = value.toBigDecimal().multiply(discount.toBigDecimal()).setScale(2, RoundingMode.HALF_UP).toFloat()
                price = value.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                price2 = newValue.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                discountText = "${BigDecimal((10 * discount).toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()}折"
            }
        } else {
            val otherPrice = arrayListOf<Float>()
            val otherPriceDis = arrayListOf<Float>()
            if (charTaozouSelect != -1){
                // A whole-set char sums its row across every type column; a whole-set type then
                // overwrites this with the sum of its column across every char row.
                finalPrices.forEachIndexed { row, it ->
                    it.forEachIndexed { _, temp ->
                        if (row == charTaozouSelect){
                            otherPrice.add(temp)
                            val tempDiscount = temp.toBigDecimal().multiply(discount.toBigDecimal()).setScale(2, RoundingMode.HALF_UP).toFloat()
                            otherPriceDis.add(tempDiscount)
                        }
                    }
                }
                // Floats are summed and converted through toString before rounding to 2 places.
                price = otherPrice.sum().toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                price2 = otherPriceDis.sum().toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            }
            if (typeTaozouSelect != -1){
                // Whole-set type discounts the column total once, unlike the character case, which
                // discounts and rounds each cell.
                val value = finalPrices.map { it[typeTaozouSelect] }.sum()
                val newValue = value.toBigDecimal().multiply(discount.toBigDecimal()).setScale(2, RoundingMode.HALF_UP).toFloat()
                price = value.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                price2 = newValue.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            }
            discountText = "${BigDecimal((10 * discount).toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()}折"
        }

        // A zero discount hides the discount label and the struck price and shows the undiscounted
        // price alone.
        binding.discount.setVisibility(if (discount != 0f) View.VISIBLE else View.GONE)
        if (discount != 0f) {
            binding.price.text = Utils.spannableRushPrice("预估¥$price2")
            binding.price2.text = "¥$price"
            binding.discount.text = discountText
        } else {
            binding.price.text = Utils.spannableRushPrice("¥$price")
            binding.price2.setVisibility(View.GONE)
        }
    }


    //更新typeAdapter & charAdapter 数据状态
    private fun updateStatus() {
        val data = lineup?.data?.get(0) ?: return
        //type
        typeAdapter.setDisablePos(if (charForbids.contains(if (charTaozouSelect == -1) charSelect else charTaozouSelect)) typeForbids else arrayListOf())
        //char
        charAdapter.setDisablePos(if (typeForbids.contains(if (typeTaozouSelect == -1) typeSelect else typeTaozouSelect)) charForbids else arrayListOf())
        // Each adapter is told whether the other side has a whole-set choice.
        charAdapter.setTaozou(typeTaozouSelect != -1)
        typeAdapter.setTaozou(charTaozouSelect != -1)

        //限购
        val typeBuyingLimit = if (typeTaozouSelect == -1 && typeSelect != -1) data.buyingLimitT?.get(typeSelect) ?: 0 else 0
        val charBuyingLimit = if (charTaozouSelect == -1 && charSelect != -1) data.buyingLimitC?.get(charSelect) ?: 0 else 0
        val typeBuyingLimitText = if (typeBuyingLimit == 0) "" else "(限购:${typeBuyingLimit})"
        val charBuyingLimitText = if (charBuyingLimit == 0) "" else "(限购:${charBuyingLimit})"

        dBinding?.typeTitle?.text = Utils.spannableRushTitle("类型${typeBuyingLimitText}")
        dBinding?.roleTitle?.text = Utils.spannableRushTitle("角色${charBuyingLimitText}")


        // Cart entries for this type, character and sub-good, whatever their other type.
        val item = shoppingCars.filter {
            it.character == charSelectText
                    && it.type == typeSelectText
                    && it.subGoodsId == data.id
                    && it.subGoodsTitle == data.title
        }
        //other
        //限购状态
        if (typeTaozouSelect != -1 || charTaozouSelect != -1){
            // A whole-set choice disables all three extra options.
            otherAdapter.setDisablePos(List(otherAdapter.getDataSize()){it} as ArrayList<Int>)
        } else {
            // With no type or character chosen, every extra option is enabled.
            if (typeSelect == -1 || charSelect == -1){
                otherAdapter.setDisablePos(arrayListOf())
            } else {
                if (item.isNotEmpty()){
                    val toastData = arrayListOf("", "", "")
                    val posData = arrayListOf<Int>()
                    // Options 1 and 2 already in the cart are disabled with a message; otherType
                    // -1 entries are ignored here.
                    item.forEach {
                        when(it.otherType){
                            1 -> {
                                posData.add(1)
                                toastData[1] = "购物车已有\"$typeSelectText - $charSelectText - 凹余\"，请删除后再添加～"
                            }
                            2 -> {
                                posData.add(2)
                                toastData[2] = "购物车已有\"$typeSelectText - $charSelectText - 包尾\"，请删除后再添加～"
                            }
                        }
                    }
                    if (posData.isNotEmpty()){
                        otherAdapter.setToastMsg(toastData)
                        otherAdapter.setDisablePos(posData)
                    } else {
                        otherAdapter.setToastMsg(arrayListOf("", "", ""))
                        otherAdapter.setDisablePos(arrayListOf())
                    }
                } else {
                    otherAdapter.setToastMsg(arrayListOf("", "", ""))
                    otherAdapter.setDisablePos(arrayListOf())
                }
                // Later checks replace the disable list and messages: more lineup entries than
                // getSet disables all options.
                if (data.lineup?.size ?: 0 > charSelect && data.lineup?.get(charSelect)?.size ?: 0 > typeSelect){
                    if (data.lineup?.get(charSelect)?.get(typeSelect)?.size ?: 0 > getSet()){
                        otherAdapter.setDisablePos(List(otherAdapter.getDataSize()){it} as ArrayList<Int>)
                        otherAdapter.setToastMsg(arrayListOf("该类型角色余量为0", "该类型角色余量为0", "该类型角色余量为0"))
                    }
                }
                lineup?.let {
                    // A non-empty baowei list for this cell disables only option 2, replacing any
                    // earlier list.
                    if (it.baowei?.get(data.id)?.size ?: 0 > charSelect && it.baowei?.get(data.id)?.get(charSelect)?.size ?: 0 > typeSelect){
                        if (it.baowei?.get(data.id)?.get(charSelect)?.get(typeSelect)?.size ?: 0 > 0){
                            otherAdapter.setDisablePos(arrayListOf(2))
                            otherAdapter.setToastMsg(arrayListOf("已有咪包尾~", "已有咪包尾~", "已有咪包尾~"))
                        }
                    }
                    // A non-empty aoyu list for this cell disables all options.
                    if (it.aoyu?.get(data.id)?.size ?: 0 > charSelect && it.aoyu?.get(data.id)?.get(charSelect)?.size ?: 0 > typeSelect){
                        if (it.aoyu?.get(data.id)?.get(charSelect)?.get(typeSelect)?.size ?: 0 > 0){
                            otherAdapter.setDisablePos(List(otherAdapter.getDataSize()){it} as ArrayList<Int>)
                            otherAdapter.setToastMsg(arrayListOf("该类型角色余量为0", "该类型角色余量为0", "该类型角色余量为0"))
                        }
                    }
                }
            }
        }
        //set为-1时全部禁用
        if (data.set != null && data.set == -1){
            otherAdapter.setDisablePos(List(otherAdapter.getDataSize()){it} as ArrayList<Int>)
        }

    }


    private fun updateCounter() {
        // Option 0 fixes both maximum and count at the getAoYuNum amount.
        if (otherSelect == 0){
            dBinding?.numCounter?.maxCount = getAoYuNum()
            dBinding?.numCounter?.num = getAoYuNum()
        } else {
            // Otherwise the maximum comes from getMaxCount, and the count is kept only if it still
            // fits, else 0.
            val maxCount = getMaxCount()
            dBinding?.numCounter?.maxCount = maxCount
            dBinding?.numCounter?.num = getNum(dBinding?.numCounter?.num ?: 0)
        }
        // The counter can be edited only with no option or option 0.
        dBinding?.numCounter?.enable(otherSelect == -1 || otherSelect == 0)
    }

    /**
     * addShoppingCar receives the built item and this dialog.
     */
    fun interface OnLineupListener : KSDialog.DialogListener {
        fun addShoppingCar(shoppingCar: ShoppingCar, dialog: KSDialog)
    }

}
