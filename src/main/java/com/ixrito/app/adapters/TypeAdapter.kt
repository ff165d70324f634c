/*
 * Lists type strings that can each be selected, showing an icon on the selected ones. setData
 * builds TypeSelect rows from a basic list and marks those found in selectList. Taps, addSelect
 * and insertNewType then change a row's flag and selectList together. selectList is shared with
 * the caller by reference and is created when first needed if null. dataSet is lateinit, so
 * setData must run before the list is laid out or any other method is called.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R

class TypeAdapter(var selectList: ArrayList<String>?) : RecyclerView.Adapter<TypeAdapter.ViewHolder>() {
    private lateinit var dataSet: ArrayList<TypeSelect>

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_type_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position].type
        if (dataSet[position].select) {
            viewHolder.selectIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectIcon.visibility = View.GONE
        }

        viewHolder.layout.setOnClickListener {
            // A tap flips the flag and then adds the type to selectList or removes its first equal
            // entry; notifyItemChanged redraws the icon.
            this.dataSet[position].select = !this.dataSet[position].select
            if (selectList == null) {
                this.selectList = ArrayList()
            }
            if (dataSet[position].select) {
                selectList!!.add(dataSet[position].type)
            } else {
                selectList!!.remove(dataSet[position].type)
            }
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = dataSet.size

    fun setData(basicTypes: List<String>) {
        val res = ArrayList<TypeSelect>()
        // With no selections, every basic type is listed unselected and in its given order.
        if (selectList == null || selectList!!.size == 0) {
            basicTypes.forEach {
                res.add(TypeSelect(it, false))
            }
            this.dataSet = res
            notifyDataSetChanged()
            return
        }
        // Selected types missing from the basic list are put in front.
        val allType = ArrayList<String>(basicTypes)
        // For basic [A, B] and selectList [C, B], C is missing and goes to the front, giving [C,
        // A, B] with C and B selected; several missing types end up in the reverse of their
        // selectList order.
        selectList!!.forEach {
            if (!allType.contains(it)) {
                allType.add(0, it)
            }
        }
        allType.forEach {
            if (selectList!!.contains(it)) {
                res.add(TypeSelect(it, true))
            } else {
                res.add(TypeSelect(it, false))
            }
        }
        this.dataSet = res
        notifyDataSetChanged()
    }

    /**
     * Marks every row with an equal type and appends the type to selectList whether or not a row
     * matched.
     */
    fun addSelect(type: String) {
        dataSet.forEach {
            if (it.type == type) {
                it.select = true
            }
        }
        if (selectList == null) {
            selectList = ArrayList()
        }
        selectList!!.add(type)
        notifyDataSetChanged()
    }

    /**
     * Adds a selected row at the top without looking for an existing row; checkRepeat tells the
     * caller whether a row with that type exists.
     */
    fun insertNewType(type: String) {
        dataSet.add(0, TypeSelect(type, true))
        if (selectList == null) {
            selectList = ArrayList()
        }
        selectList!!.add(type)
        notifyDataSetChanged()
    }

    fun checkRepeat(type: String): Boolean {
        for (data in this.dataSet) {
            if (type == data.type) {
                return true
            }
        }
        return false
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: ViewGroup
        val textView: TextView
        val selectIcon: View

        init {
            layout = view.findViewById(R.id.type_layout)
            textView = view.findViewById(R.id.type_name_TV)
            selectIcon = view.findViewById(R.id.select_icon)
        }
    }
}
