/*
 * Shows a bottom dialog where the user picks roles from data by tapping items, searching, using a
 * letter index bar, toggling select-all or adding a custom role, then hands the picks to listener
 * on submit. The adapter reports two things through callbacks: a letter-to-position map, which
 * rebuilds the index bar and list decoration, and the current selection, which replaces
 * selectRoles and updates the select-all icon. Every view access goes through binding, which is
 * null until onCreate inflates the layout, so callbacks fired before then change state only.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.app.adapters.WorkCharacterAdapter
import com.ixrito.app.data.Role
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogAddRoleBinding

class RoleDialog(private val context: Context, val data: ArrayList<Role>, private val select: ArrayList<Role> = arrayListOf(), private val listener: (select: ArrayList<Role>) -> Unit) : BottomStyleDialog(context), IndexBar.OnIndexLetterChangedListener {

    /**
     * Maps an index letter to the list position where that letter's group starts. The adapter
     * fills it, and onLetterChanged reads it.
     */
    private var indexMap: Map<String, Int> = HashMap()
    val adapter: WorkCharacterAdapter
    private var itemDecoration: MyDecoration? = null

    private var binding: DialogAddRoleBinding? = null

    /**
     * Starts as a copy of select, so toggling select-all does not change the caller's list.
     */
    var selectRoles = ArrayList<Role>(select)
    private var isSelectAll = false

    init {
        adapter = WorkCharacterAdapter({
            indexMap = it
            binding?.indexBar?.setTextArray(indexMap.keys.toList().toTypedArray())
            // The old decoration is removed before the new one is added, so decorations do not
            // stack each time the map is rebuilt.
            itemDecoration?.run { binding?.rvWorkname?.removeItemDecoration(this) }
            itemDecoration = MyDecoration(indexMap)
            binding?.rvWorkname?.addItemDecoration(itemDecoration!!)
        }, { list ->
            selectRoles = list
            binding?.selectAll?.run {
                // Any count other than the full size shows the half icon, including zero. For
                // example, 3 of 5 selected clears isSelectAll.
                if (list.size != data.size) {
                    isSelectAll = false
                    setDrawable(context, 0, R.drawable.ic_role_select_half)
                } else {
                    isSelectAll = true
                    setDrawable(context, 0, R.drawable.selector_character)
                    isSelected = true
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_add_role, null, false)
        setContentView(binding!!.root)
        binding?.indexBar?.setOnIndexLetterChangedListener(this)
        adapter.setData(data, selectRoles, true)
        binding?.rvWorkname?.adapter = adapter
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = binding?.input?.text.toString()
                if (query.isNotEmpty()) {
                    binding?.inputClear?.visibility = View.VISIBLE
                } else {
                    binding?.inputClear?.visibility = View.GONE
                    // Clearing the text restores the full list. Typing alone does not filter,
                    // because search runs only on Enter.
                    adapter.setData(data, selectRoles)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding?.input?.addTextChangedListener(textWatcher)
        binding?.inputClear?.setOnClickListener {
            binding?.input?.setText("")
        }
        // Search runs on key release, so one Enter press searches once. Returning false lets the
        // key event go on to its default handling.
        binding?.input?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                search()
            false
        }
        binding?.selectAll?.setOnClickListener {
            isSelectAll = !isSelectAll
            binding?.selectAll?.setDrawable(it.context, 0, R.drawable.selector_character)
            binding?.selectAll?.isSelected = isSelectAll
            // A fresh list is built either way, so later edits to selectRoles do not touch data.
            selectRoles = if (isSelectAll) ArrayList(data) else ArrayList()
            adapter.setData(data, selectRoles, true)
        }
        binding?.submit?.setOnClickListener {
            // Passes whichever list selectRoles holds now, which may be the list the adapter last
            // reported.
            listener.invoke(selectRoles)
            dismiss()
        }
        binding?.custom?.setOnClickListener {
            // A new custom role is appended to both data and the selection, so it shows up already
            // picked.
            val dialog = AddCustomRoleDialog(context, data) {
                data.add(it)
                selectRoles.add(it)
                adapter.setData(data, selectRoles, true)
            }
            dialog.show()
        }
    }

    private fun search() {
        if (binding == null) return
        val query = binding!!.input.text.toString().trim()
        if (query.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        Utils.hideSoftKeyboard(context, binding!!.input)
        // Filters the full data, not the last search result. Case is ignored.
        val data = this.data.filter { it.name.contains(query, true) }.toCollection(ArrayList<Role>())
        // When nothing matches, the list already on screen stays as it was.
        if (data.isEmpty()) {
            showToast("未找到搜索的角色，请更换搜索内容后重试")
            return
        }
        adapter.setData(data, selectRoles)
    }

    override fun onTouched(isTouched: Boolean) {
    }

    override fun onLetterChanged(word: CharSequence, index: Int, y: Float) {
        val position = indexMap[word]
        // Letters that have no entry in the map are ignored.
        if (position == null) return
        binding?.rvWorkname?.layoutManager?.scrollToPosition(position)
    }
}
