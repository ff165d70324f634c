package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Role
import com.ixrito.app.utilities.LayoutUtils

/**
 * dataSet must be assigned before the adapter is attached, since getItemCount reads it and would
 * throw otherwise.
 */
class RushGoodsCharacterAdapter : RecyclerView.Adapter<RushGoodsCharacterAdapter.ViewHolder>() {
    lateinit var dataSet: ArrayList<Role>
    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTV: TextView = view.findViewById(R.id.goods_character_name)
        // The order of these eight backgrounds is the order setRoleBgColor receives them together
        // with data.colors.
        val bgViews: ArrayList<View> = arrayListOf<View>(
            view.findViewById(R.id.goods_character_bg1),
            view.findViewById(R.id.goods_character_bg2),
            view.findViewById(R.id.goods_character_bg3),
            view.findViewById(R.id.goods_character_bg4),
            view.findViewById(R.id.goods_character_bg5),
            view.findViewById(R.id.goods_character_bg6),
            view.findViewById(R.id.goods_character_bg7),
            view.findViewById(R.id.goods_character_bg8)
        )
        val totalPriceTV: TextView = view.findViewById(R.id.characters_total_price)
    }
    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RushGoodsCharacterAdapter.ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.table_goods_top, viewGroup, false)
        return ViewHolder(view)
    }
    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get element from your dataSet at this position and replace the
        // contents of the view with that element
        val data: Role = dataSet[position]
        viewHolder.nameTV.text = data.name
        LayoutUtils.setRoleBgColor(viewHolder.bgViews, data.colors)
        viewHolder.totalPriceTV.apply {
            // When totalPrice is null this prints "￥null".
            text = "￥${data.totalPrice}"
            val originPrice = data.originTotalPrice
            val totalPrice = data.totalPrice
            // The colour is only changed when both prices exist, so a recycled row otherwise keeps
            // its previous colour.
            if (originPrice != null && totalPrice != null) {
                // Green means the current total is below the original, red means above, and
                // black_87 means equal; for example an original of 120 and a total of 99.5 gives
                // green.
                setTextColor(ContextCompat.getColor(MainApplication.appContext,
                        if (originPrice.toFloat() > totalPrice.toFloat()) R.color.main_green
                        else if (originPrice.toFloat() < totalPrice.toFloat()) R.color.main_red else R.color.black_87
                    ))
            }
        }
    }
    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size
}
