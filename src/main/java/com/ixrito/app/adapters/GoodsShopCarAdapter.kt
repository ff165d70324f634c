/*
 * Renders a shopping cart list of FixedShoppingCarData, where each entry's type selects one of
 * four row kinds: a subgoods title, a goods item with an adjustable count, an 凹余 entry or a 包尾
 * entry. The type drives both the layout choice in onCreateViewHolder and the binding in
 * onBindViewHolder; the last two kinds share one layout and differ only in tag text and help text.
 * Count changes and deletions are not applied here but are passed out through
 * OnShoppingCarListener, which the owner supplies at construction.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.FixedShoppingCarData
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.view.QADialog
import com.ixrito.databinding.ListGoodsShopCarItemBaoweiBinding
import com.ixrito.databinding.ListGoodsShopCarItemBinding
import com.ixrito.databinding.ListGoodsShopCarTitleBinding
import java.util.ArrayList

/**
 * 渲染购物车中的数据
 **/
class GoodsShopCarAdapter(val listener: OnShoppingCarListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataSet: ArrayList<FixedShoppingCarData> = arrayListOf()

    //    拿到当前项目的类型
    override fun getItemViewType(position: Int): Int {
        // The entry's own type field is the view type, so the same number selects both the layout
        // and the binding class.
        return dataSet[position].type
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    //    初始化对应类型的条目的View
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Type 3 and every unknown type inflate the same layout, which is why both later bind as
        // ListGoodsShopCarItemBaoweiBinding.
        val layout = when (viewType) {
            1 -> R.layout.list_goods_shop_car_title
            2 -> R.layout.list_goods_shop_car_item
            3 -> R.layout.list_goods_shop_car_item_baowei
            else -> R.layout.list_goods_shop_car_item_baowei
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            layout,
            viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }

    //    对缓存的View和position进行重绑定，
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val root = viewHolder.itemView ?: return
        when (viewHolder.itemViewType) {
            1 -> {
                val binding = DataBindingUtil.getBinding<ListGoodsShopCarTitleBinding>(root)
                // A root without a binding of the expected class leaves the row unbound.
                binding ?: return
                updateTitleView(binding, position)
            }
            2 -> {
                val binding = DataBindingUtil.getBinding<ListGoodsShopCarItemBinding>(root)
                binding ?: return
                updateItemView(binding, position)
            }
            3 -> {
                val binding = DataBindingUtil.getBinding<ListGoodsShopCarItemBaoweiBinding>(root)
                binding ?: return
                updateAoyuView(binding, position)
            }
            else -> {
                val binding = DataBindingUtil.getBinding<ListGoodsShopCarItemBaoweiBinding>(root)
                binding ?: return
                // Any type other than 1, 2 or 3 is shown as a 包尾 row.
                updateBaoweiView(binding, position)
            }
        }
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {}

    /**
     * 渲染主标题View
     **/
    private fun updateTitleView(binding: ListGoodsShopCarTitleBinding, pos: Int) {
        val data = dataSet[pos]
        // A null shoppingCar or a missing subGoodsTitle shows an empty title.
        binding.title.text = data.shoppingCar?.subGoodsTitle ?: ""
    }

    /**
     * 渲染Items
     **/
    private fun updateItemView(binding: ListGoodsShopCarItemBinding, pos: Int) {
        val data = dataSet[pos].shoppingCar ?: return
        // Label rule: a type ending in (套走) is shown alone, a character ending in it is shown
        // alone, and otherwise the two are joined; for example, type A and character B give A-B.
        var title = data.character
        val type = data.type
        if(type.endsWith("(套走)")) {
            title = type
        } else if (title.endsWith("(套走)")) {
            title = title
        } else {
            title = "${type}-${title}"
        }
        binding.item.setLeftText(title)
        binding.item.enableInput(true)
        // The stepper runs from 0 to data.set and starts at the item's current number.
        binding.item.setMinCount(0)
        binding.item.maxCount = data.set
        binding.item.num = data.number
        binding.item.setListener {
            // Lowering the count to 0 reports a deletion instead of a count change.
            if (it == 0) {
                listener.onDelShoppCarItem(data)
            } else {
                data.number = it - data.number
                listener.onChangeNum(data)
            }
        }
    }

    /**
     * 渲染凹余条目
     **/
    private fun updateAoyuView(binding: ListGoodsShopCarItemBaoweiBinding, pos: Int) {
        // The tag is set before the null check, so a row with no shoppingCar still gets its tag
        // but keeps its previous title and click handlers.
        binding.tag.text = "凹余(吃加开)"
        val data = dataSet[pos].shoppingCar ?: return
        binding.title.text = "${data.type}-${data.character}"

        binding.del.setOnClickListener {
            listener.onDelShoppCarItem(data)
        }
        binding.qa.setOnClickListener {
            QADialog(
                binding.qa.context,
                binding.qa.context.getString(R.string.qa_aoyu_chijiakai)
            ).show()
        }
    }

    /**
     * 渲染包尾条目
     **/
    private fun updateBaoweiView(binding: ListGoodsShopCarItemBaoweiBinding, pos: Int) {
        binding.tag.text = "包尾"
        val data = dataSet[pos].shoppingCar ?: return
        binding.title.text = "${data.type}-${data.character}"

        // The row is not removed from dataSet here; the click only calls the listener.
        binding.del.setOnClickListener {
            listener.onDelShoppCarItem(data)
        }
        binding.qa.setOnClickListener {
            QADialog(
                binding.qa.context,
                binding.qa.context.getString(R.string.qa_baowei)
            ).show()
        }
    }

    //    购物车数量的回调
    interface OnShoppingCarListener {
        fun onChangeNum(shoppingCar: ShoppingCar);//改变购物车的商品数量
        fun onDelShoppCarItem(shoppingCar: ShoppingCar);//删除件购物车中对应的商品

    }
}
