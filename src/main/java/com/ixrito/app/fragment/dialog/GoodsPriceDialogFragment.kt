/*
 * Shows an editable price table in a dialog: a header row of roles, a body grid with one row per
 * item and one column per role, and a row of column totals. The secondary constructor stores the
 * lists and picks the totals adapter by the type of the first cell. onCreateView finds the views
 * and onViewCreated binds the three RecyclerViews. When a cell changes, the body adapter calls
 * back into calcPrice, which re-sums that one column into the totals adapter. The confirm button
 * hands the same priceList and forbidList objects back to the listener, so setListener must be
 * called before the view is created.
 */
package com.ixrito.app.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GoodsPriceCharacterAdapter
import com.ixrito.app.adapters.GoodsPriceTableAdapter
import com.ixrito.app.adapters.GoodsPriceTableColumnInitTotalAdapter
import com.ixrito.app.adapters.GoodsPriceTableColumnItemAdapter
import com.ixrito.app.data.Role
import com.ixrito.app.listener.PriceChangedListener
import com.ixrito.app.utilities.Utils
import java.math.BigDecimal

class GoodsPriceDialogFragment() : DialogFragment() {
    private lateinit var mDialogListener: GoodsPriceDialogListener
    private var title = ""
    /**
     * Only the value true enables clicks; null acts like false.
     */
    private var isEnable: Boolean? = true
    private lateinit var roleList: ArrayList<Role>
    private lateinit var typeList: ArrayList<String>
    private lateinit var priceList: ArrayList<ArrayList<Any>>
    private lateinit var forbidList: ArrayList<ArrayList<Int>>
    private lateinit var goodsPriceTopRC: RecyclerView
    private lateinit var goodsPriceBodyRC: RecyclerView
    private lateinit var goodsPriceTotalRC: RecyclerView
    private lateinit var mPriceBalance: TextView
    /**
     * Set only by calcPriceList, holding the last column sums it produced.
     */
    private var totalPriceList: ArrayList<String>? = null  // 印花统计数据
    private val goodsPriceCharacterAdapter = GoodsPriceCharacterAdapter()  // 标题-角色列表
    private val goodsPriceTableAdapter =
        GoodsPriceTableAdapter().apply {
            // This runs when isEnable still has its default of true, so the secondary constructor
            // applies setCanClick again with the real value.
            setCanClick(isEnable == true)
            setMPriceChangedListener(object: PriceChangedListener {
                override fun onPriceChanged(price: String, position: Int) {
                    // position is the role column whose price changed, so only that column's total
                    // is recomputed.
                    calcPrice(position)
                }
            })
        }  // 主体部分
    private lateinit var totalPriceAdapter: RecyclerView.Adapter<*>

    constructor(
        roleList: ArrayList<Role>,
        typeList: ArrayList<String>,
        priceList: ArrayList<ArrayList<Any>>,
        forbidList: ArrayList<ArrayList<Int>>,
        title: String,
        isEnable: Boolean? = true
    ) : this() {
        this.roleList = roleList
        this.typeList = typeList
        this.priceList = priceList
        this.forbidList = forbidList
        this.title = title
        this.isEnable = isEnable
        goodsPriceTableAdapter.setCanClick(isEnable == true)
        // The first cell of the first row picks the mode: a String gives the adapter that shows
        // computed column sums, anything else gives the item adapter. An empty priceList throws at
        // the !!, while an empty first row falls through to the item adapter.
        totalPriceAdapter =
            when (priceList.firstOrNull()!!.firstOrNull()) {
                is String -> GoodsPriceTableColumnInitTotalAdapter()
                else -> GoodsPriceTableColumnItemAdapter()
            }
    }

    fun setListener(listener: GoodsPriceDialogListener) {
        this.mDialogListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_goods_price, container, false)

        // 弹框关闭
        root.findViewById<View>(R.id.dialog_close).apply {
            setOnClickListener {
                dismiss()
            }
        }

        // 角色列表
        goodsPriceTopRC = root.findViewById(R.id.goods_characters)

        // 项目 列表
        goodsPriceBodyRC = root.findViewById(R.id.goods_price_table)

        // 项目 价格汇总(印花初始化固定)
        goodsPriceTotalRC = root.findViewById(R.id.total_price_rc)

        // 金色金额
        mPriceBalance = root.findViewById(R.id.set_price_balance)
        // INVISIBLE hides the balance but keeps its layout space.
        if (totalPriceAdapter is GoodsPriceTableColumnInitTotalAdapter) {
            mPriceBalance.visibility = View.INVISIBLE
        }

        // 底部按钮
        root.findViewById<View>(R.id.dialog_bottom_confirm).apply {
            setOnClickListener {
                // Throws UninitializedPropertyAccessException if setListener was never called.
                mDialogListener.onGoodsPriceClose(priceList, forbidList)
                dismiss()
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 标题
        view.findViewById<TextView>(R.id.dialog_title_goods).apply {
            // An empty title shows a placeholder instead.
            text = if (title == "") { "(标题未定)" } else title
        }
        // 角色列表
        setGoodsTop()
        // 汇总栏
        setGoodsPriceTotal()
        // 主体表格
        setGoodsBody()
    }

    override fun onStart() {
        super.onStart()

        // A null background removes the window's default dialog background.
        val drawable = null
        dialog?.window?.setBackgroundDrawable(drawable)
        val width = (resources.displayMetrics.widthPixels * calcWidth(roleList.size)).toInt()
        var height = (resources.displayMetrics.heightPixels * calcHeight(typeList.size)).toInt()
        // The height from calcHeight is capped at 680dp converted to pixels.
        val maxHeight = Utils.dip2px(680f)
        if (height > maxHeight) {
            height = maxHeight
        }
        dialog?.window?.setLayout(width, height)
    }

    private fun setGoodsTop() {
        // 角色
        goodsPriceCharacterAdapter.dataSet = roleList
        // Disabling the animator makes updates redraw without change animations.
        goodsPriceTopRC.itemAnimator = null
        goodsPriceTopRC.adapter = goodsPriceCharacterAdapter
    }

    private fun setGoodsBody() {
        // 全部数据
        goodsPriceTableAdapter.setContext(requireActivity())
        goodsPriceTableAdapter.setTypes(typeList)
        goodsPriceTableAdapter.setTableData(priceList)
        goodsPriceTableAdapter.setForbidData(forbidList)
        goodsPriceTableAdapter.setMRoleData(roleList)
        goodsPriceTableAdapter.setHeadView(goodsPriceTopRC)
        // The body adapter gets the header and totals views as well as its own data.
        goodsPriceTableAdapter.setTotalPriceView(goodsPriceTotalRC)
        // mDialogListener is lateinit, so this throws if setListener was not called first.
        goodsPriceTableAdapter.setClickListener(mDialogListener)
        goodsPriceBodyRC.itemAnimator = null
        goodsPriceBodyRC.adapter = goodsPriceTableAdapter
    }

    private fun setGoodsPriceTotal() {
        // 印花汇总初始确定金额
        if (totalPriceAdapter is GoodsPriceTableColumnInitTotalAdapter) {
            (totalPriceAdapter as GoodsPriceTableColumnInitTotalAdapter).priceData = calcPriceList()
        }
        goodsPriceTotalRC.itemAnimator = null
        goodsPriceTotalRC.adapter = totalPriceAdapter
    }

    // 定价修改后变更数据及选中状态
    fun goodsPriceUpdate(goodsPosition: Int, rolePosition: Int, newPrice: Pair<String, String>) {
        // Forwards the edited cell to the body adapter by item row and role column.
        goodsPriceTableAdapter.updatePrice(goodsPosition, rolePosition, newPrice)
    }

    // 计算角色数据-Dialog宽
    private fun calcWidth(roleSize: Int): Double {
        // Example: 4 roles give 4 * 0.05 + 0.6 = 0.8 of the screen width, and 6 or more roles give
        // 0.95.
        return if (roleSize < 6) roleSize * 0.05 + 0.6 else 0.95
    }

    // 计算项目数据-Dialog高
    private fun calcHeight(typeSize: Int): Double {
        // Example: 3 items give 3 * 0.08 + 0.4 = 0.64 of the screen height, and 7 or more items
        // give 0.95.
        return if (typeSize < 7) typeSize * 0.08 + 0.4 else 0.95
    }

    // init总额
    private fun calcPriceList(): ArrayList<String> {
        val res: ArrayList<String> = ArrayList()
        // 角色列
        for (i in 0 until priceList.firstOrNull()!!.size) {
            // The column count comes from the first row, so every row must have at least that many
            // cells. Each cell must be a String, because a ClassCastException is not caught here.
            var resTemp = BigDecimal("0.0")
            // 各项目行
            for (j in priceList.indices) {
                try {
                    val p = BigDecimal(priceList[j][i] as String)
                    resTemp = resTemp.add(p)
                } catch (e: NumberFormatException) {
                    // An unparsable cell is overwritten in the shared list and adds nothing.
                    // Example: the column "1.5", "abc", "2" becomes "1.5", "0.0", "2" and sums to
                    // "3.5".
                    priceList[j][i] = "0.0"
                }
            }
            // The sum starts from "0.0", so a column of all bad cells reports "0.0".
            res.add(resTemp.toString())
        }
        totalPriceList = res
        return res
    }

    private fun calcPrice(position: Int) {
        // A negative position, such as a list's no-position value, is ignored.
        if (position < 0) {
            return
        }
        // 选中col，全行计算
        // 各行相加
        var totalPrice = BigDecimal("0.0")
        for (goodsPosition in priceList.indices) {
            // Catching Exception, unlike calcPriceList, also resets non-String cells to "0.0"
            // instead of throwing.
            try {
                val goodsPrice = BigDecimal(priceList[goodsPosition][position] as String)
                totalPrice = totalPrice.add(goodsPrice)
            } catch (e: Exception) {
                // 无法解析的价格重置为 "0.0"
                priceList[goodsPosition][position] = "0.0"
            }
        }
        // update listening
        if (totalPriceAdapter is GoodsPriceTableColumnInitTotalAdapter) {
            (totalPriceAdapter as GoodsPriceTableColumnInitTotalAdapter)
                .updatePrice(totalPrice.toString(), position)
        }
    }

    /**
     * onDialogSelectClick is passed to the body adapter for cell clicks, and onGoodsPriceClose is
     * called on confirm.
     */
    interface GoodsPriceDialogListener {
        fun onDialogSelectClick (roleName: String, goodsName: String, priceData: Pair<String, String>,
                                 goodsPosition: Int, rolePosition: Int)
        fun onGoodsPriceClose(priceList: ArrayList<ArrayList<Any>>,
                              forbidList: ArrayList<ArrayList<Int>>)
    }

}
