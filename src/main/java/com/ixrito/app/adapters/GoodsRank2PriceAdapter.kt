/*
 * Draws a horizontal strip of price cells for a goods rank entry. setData replaces all lists and
 * state at once and sets a shared cell width. Each bind then works out a shown price, a
 * struck-through old price and a stock badge from that state. The badge is coloured by how much of
 * set is left, and isEnd chooses between final prices and estimated discounts.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.ListGoodsRank2PriceBinding

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * When true, no old price is shown and the plain price is always displayed.
 */
class GoodsRank2PriceAdapter(private val isTedian:Boolean):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept between setData calls and changed only when the cells at this width would not fill the
     * row.
     */
    private var itemWidth = 69f.getDp()
    private var set :Int = 0
    private var prices  = ArrayList<String>()
    private var finalPrices  = ArrayList<String>()
    private var totalNums  = ArrayList<Int>()
    private var forbids :ArrayList<Int>? = null
    private var discounts :Float = 0f
    private var rankGoodStatus:String? = null
    private var estimatedDiscount :Float = 0f

    //分割好宽度
    fun setData(width: Int, set: Int,estimatedDiscount:Float,discounts: Float, price: ArrayList<String>, finalPrice: ArrayList<String>,totalNums: ArrayList<Int>,forbids: ArrayList<Int>?,status: String?){
        // The old size is read before the lists are cleared, because notifyItemRangeRemoved has to
        // report how many rows there were.
        val size = prices.size
        this.set = set
        this.discounts = discounts
        this.rankGoodStatus = status
        this.estimatedDiscount = estimatedDiscount
        prices.clear()
        finalPrices.clear()
        this.totalNums.clear()
        notifyItemRangeRemoved(0,size)
        // The caller's lists are stored as they are, not copied.
        prices = price
        finalPrices = finalPrice
        this.totalNums = totalNums
        this.forbids = forbids
        notifyItemRangeInserted(0,price.size)
        if (this.prices.size != 0) {
            // For example, with itemWidth 100, width 500, three prices and a 4 px gap: 300 < 500,
            // so itemWidth becomes (500 - 2*4) / 3 = 164 in integer division.
            if ((itemWidth * this.prices.size) < width) {
                itemWidth = (width - (this.prices.size - 1) * 2f.getDp()) / this.prices.size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= ViewHolder(
        DataBindingUtil.inflate<ListGoodsRank2PriceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_goods_rank2_price,
            parent,
            false
        ).root
    )

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ListGoodsRank2PriceBinding>(holder.itemView) ?: return
        // With set 0 the method returns without setting any view.
        if (set == 0) return
        val setNum = set
        // Positions past the end of a list fall back to "" or 0.
        val price = if (prices.size > position) prices[position] else ""
        val finalPrice = if (finalPrices.size > position) finalPrices[position]  else ""
        // With a null forbids list the row's visibility is left unchanged.
        forbids?.let {
            val forbid = if (it.size > position) it[position] else 0
            if (forbid != 0){
                binding.root.visibility = View.GONE
            }else{
                binding.root.visibility = View.VISIBLE
            }
        }
        val totalNum = if (totalNums.size > position) totalNums[position] else 0
        // For example, set 10 and totalNum 8 give count 2, while totalNum 12 gives 0.
        val count = if (setNum > totalNum) setNum - totalNum else 0
        if (isEnd() && !isTedian) {
            binding.oldPrice.visibility = View.VISIBLE
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.oldPrice.text = "¥$price"
            binding.price.text = "¥$finalPrice"
        } else if (estimatedDiscount != 0f && !isTedian) {
            // BigDecimal(price) throws NumberFormatException for an empty or non-numeric string.
            // The discount goes through toString, so 0.85 is used as written: "12.5" × 0.85 =
            // 10.625, which rounds HALF_UP to 10.63.
            val bigDecimal = BigDecimal(price).multiply(BigDecimal(estimatedDiscount.toString()))
            val setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP)
            binding.oldPrice.visibility = View.VISIBLE
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.oldPrice.text = "¥$price"
            binding.price.text = "¥$setScale"
        } else {
            binding.price.text = "¥$price"
            binding.oldPrice.visibility = View.GONE
        }
        // A negative set shows totalNum after 排; otherwise the remaining count is shown after 余.
        binding.count.text = if (set < 0) "排$totalNum" else "余$count"
        if (set >= 0) {
            if (count == 0) {
                binding.count.setBackgroundResource(R.drawable.shape_red10_4rad)
                binding.count.setTextColor((R.color.ks_red).toColorValue())
            } else if (count / setNum.toFloat() <= 0.2f) {
                binding.count.setBackgroundResource(R.drawable.shape_orange10_4rad)
                binding.count.setTextColor((R.color.ks_orange).toColorValue())
            } else {
                binding.count.setBackgroundResource(R.drawable.shape_green10_4rad)
                binding.count.setTextColor((R.color.ks_green).toColorValue())
            }
        } else {
            binding.count.setBackgroundResource(R.drawable.shape_green10_4rad)
            binding.count.setTextColor((R.color.ks_green).toColorValue())
        }
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = itemWidth
            // Only rows before the last get the gap that setData subtracted from the width.
            if (position != itemCount-1) {
                rightMargin = 2f.getDp()
            }
        }
    }

    override fun getItemCount() = prices.size


    private fun isEnd(): Boolean {
        // True only for a non-null status that is none of PRE_POST, READY and OPEN.
        return if (rankGoodStatus != null) rankGoodStatus != GoodStatus.PRE_POST.status && rankGoodStatus != GoodStatus.READY.status && rankGoodStatus != GoodStatus.OPEN.status else  false
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

}
