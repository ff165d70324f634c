/*
 * Shows a bottom sheet of roles, sorted by Utils.sortRole, with an alphabet index bar, a name
 * search box and a submit button that returns the chosen roles. WorkCharacterAdapter drives the
 * shared state. It reports a map from letter to list position, which feeds both the index bar and
 * the section decoration. It also reports the current selection into selectRoles. Search and the
 * text watcher both replace the adapter's rows through setData and pass selectRoles each time, so
 * choices survive filtering.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.adapters.WorkCharacterAdapter
import com.ixrito.app.data.Role
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogAddRoleGroupBinding

class AddRoleDialog(
    private val context: Context,
    val data: ArrayList<Role>,
    private val select: ArrayList<Role> = arrayListOf(),
    private val listener: (ArrayList<Role>) -> Unit
) : BottomStyleDialog(context), IndexBar.OnIndexLetterChangedListener {

    private var binding: DialogAddRoleGroupBinding? = null
    /**
     * The first callback gets a letter-to-position map. The old decoration is removed before the
     * new one is added, so each data reset leaves exactly one MyDecoration on the list.
     */
    val adapter = WorkCharacterAdapter({
        this.indexMap = it
        binding?.indexBar?.setTextArray(it.keys.toList().toTypedArray())
        itemDecoration?.let {
            binding?.rvWorkname?.removeItemDecoration(it)
        }
        val decoration = MyDecoration(indexMap)
        binding?.rvWorkname?.addItemDecoration(decoration)
        itemDecoration = decoration
    }) {
        selectRoles = it
    }
    private var itemDecoration: MyDecoration? = null
    private var indexMap: Map<String, Int> = hashMapOf()
    /**
     * Starts as a copy of select and is then replaced by each list the adapter reports through its
     * second callback.
     */
    var selectRoles = ArrayList(select)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.dialog_add_role_group,
            null,
            false
        ) as DialogAddRoleGroupBinding
        setContentView(inflate.root)
        this.binding = inflate
        inflate.indexBar.setOnIndexLetterChangedListener(this)

        // 排序
        Utils.sortRole(data)
        adapter.setData(data, selectRoles)
        inflate.rvWorkname.adapter = adapter

        inflate.input.addTextChangedListener(AddRoleDialogTextWatcher(inflate, this))
        inflate.inputClear.setOnClickListener {
            inflate.input.setText("")
        }
        // Returning false leaves the key event unconsumed for the EditText, and search runs once
        // per Enter, when the key is released.
        inflate.input.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                search()
            }
            false
        }
        inflate.submit.setOnClickListener {
            // Submitting with nothing chosen shows a toast and keeps the dialog open, so the
            // listener never receives an empty list.
            if (selectRoles.isEmpty()) {
                showToast(context.resources.getString(R.string.please_add_more_than_one))
                return@setOnClickListener
            }
            listener(selectRoles)
            dismiss()
        }
    }
    private fun search() {
        val b = binding ?: return
        val trim = b.input.text.toString().trim()
        if (trim.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        Utils.hideSoftKeyboard(context, b.input)
        val filterData = arrayListOf<Role>()
        // Filters the full list, so repeated searches do not narrow the previous result.
        data.filterTo(filterData) {
            it.name.contains(trim, ignoreCase = true)
        }
        if (filterData.isEmpty()) {
            showToast("未找到搜索的角色，请更换搜索内容后重试")
            return
        }
        adapter.setData(filterData, selectRoles)
    }

    override fun onTouched(touched: Boolean) {
    }

    /**
     * Letters missing from indexMap are ignored. For example, if "B" maps to 7, the list scrolls
     * so that row 7 is shown.
     */
    override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
        if (indexMap.containsKey(indexChar)) {
            val position = indexMap[indexChar]
            position?.let {
                binding?.rvWorkname?.layoutManager?.scrollToPosition(it)
            }
        }
    }
}
