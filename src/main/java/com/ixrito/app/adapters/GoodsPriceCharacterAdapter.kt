/*
 * Lists roles as tappable cells showing each role's name over a background made of eight views.
 * LayoutUtils.setRoleBgColor colours those views from the role's colors. dataSet must be assigned
 * before the list is laid out, and clicks are passed to listClickListener with the view and the
 * position.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.utilities.LayoutUtils

class GoodsPriceCharacterAdapter : RecyclerView.Adapter<GoodsPriceCharacterAdapter.ViewHolder>() {
    /**
     * lateinit, so getItemCount throws UninitializedPropertyAccessException if the list is read
     * before assignment.
     */
    lateinit var dataSet: ArrayList<Role>
    lateinit var listClickListener: ListClickListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTV = view.findViewById<TextView>(R.id.goods_character_name)
        val layout = view.findViewById<View>(R.id.goods_character)
        /**
         * The eight background views are kept in fixed order and handed to setRoleBgColor as one
         * list.
         */
        val bgViews = arrayListOf<View>(
            view.findViewById(R.id.goods_character_bg1),
            view.findViewById(R.id.goods_character_bg2),
            view.findViewById(R.id.goods_character_bg3),
            view.findViewById(R.id.goods_character_bg4),
            view.findViewById(R.id.goods_character_bg5),
            view.findViewById(R.id.goods_character_bg6),
            view.findViewById(R.id.goods_character_bg7),
            view.findViewById(R.id.goods_character_bg8),
            )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.goods_price_top, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = dataSet[position]
        viewHolder.nameTV.text = data.name
        LayoutUtils.setRoleBgColor(viewHolder.bgViews, data.colors)
        viewHolder.layout.setOnClickListener {
            // listClickListener is optional, and taps are ignored until it is set.
            if (::listClickListener.isInitialized)
                listClickListener.onItemClick(it, position)
        }
    }

    override fun getItemCount() = dataSet.size
}
