/*
 * Lists characters as selectable rows and keeps a running selection in characters, which persists
 * across reloads. setDataList builds rows from Role objects and marks each row selected if its
 * name is already in characters or equals selectName. It then sorts the rows, rebuilds capIndexMap
 * and hands that map to preparedListener. Taps on the name or the checkbox toggle a row and add or
 * remove its Character in characters. A long press reports the row's name to characterListener.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Character
import com.ixrito.app.data.Role
import com.ixrito.app.listener.CharacterListener
import com.ixrito.app.tools.getPinYinFirstCap
import com.ixrito.app.utilities.Utils

class CharacterAdapter() : RecyclerView.Adapter<CharacterAdapter.MyViewHolder>() {

    var preparedListener: DataPreparedListener? = null
    var characterListener: CharacterListener? = null
    /**
     * Maps each first-letter cap to the first row index of that cap in the sorted list; digit-only
     * caps are grouped under "#".
     */
    val capIndexMap = mutableMapOf<String, Int>()
    private var dataList: MutableList<Character> = arrayListOf()

    /**
     * The setter swaps the list reference and refreshes every row, but it does not recompute
     * capIndexMap or touch characters.
     */
    var data: MutableList<Character>
        get() = dataList
        set(value) {
            dataList = value
            notifyDataSetChanged()
        }

    val characters = mutableListOf<Character>()

    fun clearCharacter(name: String) {
        // Either the name or the cid can be passed to drop a selection.
        characters.removeIf { it.name == name || it.cid == name }
    }

    fun setDataList(list: List<Role>?, selectName: String = "") {
        dataList.clear()
        if (list != null) {
            list.forEach {
                val name = it.name
                // For example, with selectName "Tom" and no Tom in characters, a Character(Tom,
                // cid, false) is added first and the row is still shown as selected.
                val select = if (name == selectName) {
                    if (characters.count { it.name == name } == 0) {
                        characters.add(Character(name, it.cid ?: "", false))
                    }
                    true
                } else {
                    // Other rows keep their selection only by name, so a selection survives a
                    // reload.
                    characters.count { it.name == name } > 0
                }
                dataList.add(Character(name, it.cid ?: "", select))
            }
            // The list must be sorted before computeCapIndex, because the indexes point into the
            // sorted order.
            Utils.sortListItemCharacterName(dataList)
            computeCapIndex()
            // When list is null, dataList is emptied but capIndexMap keeps its previous contents
            // and the listener is not called.
            if (capIndexMap.isNotEmpty() && preparedListener != null) {
                preparedListener?.onPrepared(capIndexMap)
            }
        }
        notifyDataSetChanged()
    }


    class MyViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val nameView: TextView = root.findViewById(R.id.location_name_TV)
        val nameSelect: AppCompatCheckBox = root.findViewById(R.id.location_name_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_character_item, parent, false)
        val viewHolder = MyViewHolder(view)

        return viewHolder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.nameView.text = dataList[position].name
        holder.nameView.tag = position

        // Selection is shown through the view's selected state, not its checked state.
        holder.nameSelect.isSelected = dataList[position].select

        // The row's Character object itself is added or removed, so characters and dataList share
        // that instance.
        holder.nameSelect.setOnClickListener {
            holder.nameSelect.isSelected = !holder.nameSelect.isSelected
            dataList[position].select = holder.nameSelect.isSelected
            if (holder.nameSelect.isSelected) {
                characters.add(dataList[position])
            } else {
                characters.remove(dataList[position])
            }
        }

        // Tapping the name behaves exactly like tapping the checkbox.
        holder.nameView.setOnClickListener {
            holder.nameSelect.isSelected = !holder.nameSelect.isSelected
            dataList[position].select = holder.nameSelect.isSelected
            if (holder.nameSelect.isSelected) {
                characters.add(dataList[position])
            } else {
                characters.remove(dataList[position])
            }
        }

        holder.nameView.setOnLongClickListener {
            characterListener?.onDelChar(dataList[position].name)
            // Returning true consumes the long press, so no click toggle follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }



    private fun computeCapIndex() {
        capIndexMap.clear()
        var current = ""
        dataList.map { it.name.getPinYinFirstCap() }
            .forEachIndexed { index, cap ->
                if (cap != current) {
                    val newCap = if (TextUtils.isDigitsOnly(cap)) "#" else cap
                    // getOrPut keeps the first index. For caps "A","A","B","1","2", the map is
                    // A→0, B→2, #→3, and "2" leaves # at 3.
                    capIndexMap.getOrPut(newCap) { index }
                    current = newCap
                }
            }
    }

}
