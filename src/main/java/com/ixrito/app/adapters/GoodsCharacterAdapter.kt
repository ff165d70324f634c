/*
 * A RecyclerView adapter that shows a list of Role entries, each as a name label over eight
 * background color strips, and can show a trailing "add" slot. When addMark is given, the
 * constructor puts it in dataSet, and setData rebuilds the list through Utils.createRoleList,
 * passing whether that mark exists. Binding treats the last position as the add slot only when
 * goodsCharacterNumListener is set. Taps on the add icon or on a name go to itemClickListener with
 * the bound position, and setEnable can silence them.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Role
import com.ixrito.app.listener.GoodsCharacterNumListener
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils

class GoodsCharacterAdapter(var addMark: Role? = null) : RecyclerView.Adapter<GoodsCharacterAdapter.ViewHolder>() {
    var dataSet = ArrayList<Role>()
    /**
     * A value of -1 means no row shows its delete layout, since positions start at 0. Changing
     * this value does not notify the adapter by itself.
     */
    var deletePreparedIndex = -1
    var itemClickListener: ListClickListener? = null
    var goodsCharacterNumListener: GoodsCharacterNumListener? = null
    private var isEnable = true

    init {
        // With only the mark, the list holds one item before setData runs, and binding shows that
        // item as the add slot if the count listener is set.
        if (addMark != null) {
            dataSet.add(addMark!!)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameTV: TextView = view.findViewById(R.id.goods_character_name)
        /**
         * These eight strips are colored by LayoutUtils.setRoleBgColor from the role's colors, or
         * all set to black_12 for the add slot.
         */
        val bgViews = arrayListOf<View>(
                view.findViewById(R.id.goods_character_bg1),
                view.findViewById(R.id.goods_character_bg2),
                view.findViewById(R.id.goods_character_bg3),
                view.findViewById(R.id.goods_character_bg4),
                view.findViewById(R.id.goods_character_bg5),
                view.findViewById(R.id.goods_character_bg6),
                view.findViewById(R.id.goods_character_bg7),
                view.findViewById(R.id.goods_character_bg8))
        val deleteLayout: View = view.findViewById(R.id.goods_character_delete_layout)
        val addIcon: ImageView = view.findViewById(R.id.goods_character_add)

    }


    // Create new views
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view.
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.list_goods_character, viewGroup, false)
        return ViewHolder(v)
    }

    // Replace the contents of a view
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // With a count listener set, the last item is the "add" entry
        if (goodsCharacterNumListener != null && position == dataSet.size - 1) {
            // Each branch sets every view's visibility because a holder can be reused for either
            // the add slot or a role row.
            viewHolder.nameTV.visibility = View.GONE
            viewHolder.deleteLayout.visibility = View.GONE

            viewHolder.addIcon.visibility = View.VISIBLE
            viewHolder.bgViews.forEach { it.setBackgroundColor(ContextCompat.getColor(MainApplication.appContext, R.color.black_12)) }
            viewHolder.addIcon.setOnClickListener {
                // The lambda reads isEnable when the tap happens, so setEnable takes effect
                // without rebinding. The position it passes is the one from bind time.
                if (isEnable) itemClickListener?.onItemClick(it, position)
            }

        } else {
            viewHolder.nameTV.visibility = View.VISIBLE
            //set delete
            if (position == deletePreparedIndex) {
                viewHolder.deleteLayout.visibility = View.VISIBLE
            } else {
                viewHolder.deleteLayout.visibility = View.GONE
            }
            viewHolder.addIcon.visibility = View.GONE
            val role = dataSet[position]
            viewHolder.nameTV.text = role.name
            LayoutUtils.setRoleBgColor(viewHolder.bgViews, role.colors)

            viewHolder.nameTV.setOnClickListener {
                if (isEnable) itemClickListener?.onItemClick(it, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setData(workname: String?, characters: List<Role>?) {
        if (characters != null) {
            // A null characters argument leaves the current list unchanged. A null result from
            // createRoleList becomes an empty list, which drops addMark as well.
            dataSet = Utils.createRoleList(workname, characters, addMark != null)
                    ?: ArrayList()
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): Role? {
        // Positions at or past itemCount give null. The last position returns whatever entry fills
        // the add slot.
        return if (position < itemCount) dataSet[position] else null
    }

    fun getRoleList(): ArrayList<Role> {
        // With an addMark the last entry is the "add" slot and is dropped: with 3 items this
        // returns items 0 and 1, and with 0 or 1 item an empty list. Without one, all are roles.
        return if (addMark == null) ArrayList(dataSet)
        else if (itemCount > 1) ArrayList(dataSet.subList(0, itemCount - 1))
        else ArrayList()
    }

    fun setEnable(enable: Boolean) {
        isEnable = enable
    }

}
