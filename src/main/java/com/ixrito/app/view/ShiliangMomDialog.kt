/*
 * Shows a form dialog for applying for a spot or changing it, built on SingleBtnDialog's shell
 * layout with its own content layout inside. SingleBtnDialog.onCreate calls configDialog first for
 * the header settings, then initDialog once the content layout is inflated. initDialog sets up the
 * views from puppetMode, isEdit and the admin role, and adds a watcher that keeps the typed amount
 * within its limit. The send button checks the input, then passes the values and the dialog itself
 * to listener, which decides whether to dismiss it.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.databinding.ViewDataBinding

import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogApplyShiliangMomBinding

class ShiliangMomDialog(private val context: Context,
                        private val id: String,
                        private val puppets: List<String>,
                        private val nickName: String,
                        private val roleName: String,
                        private val isEdit: Boolean,
                        private val overNum: Int,
                        private val num: Int,
                        private val puppetMode: Boolean,
                        private val role: String,
                        private val listener:
                        (isCheck: Boolean, id: String,
                         puppetName: String, shiliang: String,
                         note: String, dialog: ShiliangMomDialog) -> Unit) :
    SingleBtnDialog(context) {

    /**
     * Set in initDialog once the content layout is inflated, so it stays null before onCreate
     * runs.
     */
    private var binding: DialogApplyShiliangMomBinding? = null

    override fun getLayoutId() = R.layout.dialog_apply_shiliang_mom

    /**
     * Runs in SingleBtnDialog.onCreate before the stored title, close flag and button text are
     * applied, so the values set here appear on first display.
     */
    override fun configDialog() {
        super.configDialog()
        if (isEdit)
            setTitle("妈位更换")
        else
            setTitle(context.getString(R.string.apply_mom_title))
        showClose(true)
        setBtnText("确认发送")
        // The close icon dismisses at once and does not call listener.
        setCloseClickListener {
            it.dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        super.initDialog(binding)
        // With any other binding type nothing is set up, not even the send button's listener.
        if (binding !is DialogApplyShiliangMomBinding)
            return
        this.binding = binding
        // Puppet mode hides the content and note views. Otherwise the info line shows the stored
        // nickname, or blank if none is stored, and admins also get no note or content field.
        if (puppetMode) {
            binding.momInfoTitle.text = "人偶圈名"
            binding.content.visibility = View.GONE
            binding.note.visibility = View.GONE
        } else {
            binding.momInfoTitle.text = "妈咪信息"
            binding.monInfo.text = SharedPreferencesUtil.getMyNickName() ?: ""
            binding.note.visibility =
                if (Utils.isAdmin(role)) View.GONE else View.VISIBLE
            binding.content.visibility =
                if (Utils.isAdmin(role)) View.GONE else View.VISIBLE
        }

        // Fallback hint used when the limit is 1 or less, for example num = 5 gives the hint range
        // "1-5" but num = 1 gives this text.
        val txt = "只剩1个了"
        // Edit mode overwrites the info line with nickName and fixes the type to the change
        // option. Create mode fixes it to the add option. Either way, the disabled button stops
        // the user from switching type.
        if (isEdit) {
            binding.monInfo.visibility = View.VISIBLE
            binding.puppet.visibility = View.GONE
            binding.monInfo.text = nickName
            binding.radioButtonChe.isChecked = true
            binding.radioButtonAdd.isEnabled = false
            val str = if (num > 1) "1-${num}" else txt
            binding.shiliang.hint = "请填写食量，${str}"
        } else {
            binding.monInfo.visibility = if (puppetMode) View.GONE else View.VISIBLE
            binding.puppet.visibility = if (puppetMode) View.VISIBLE else View.GONE
            binding.radioButtonAdd.isChecked = true
            binding.radioButtonChe.isEnabled = false
            val str = if (overNum > 1) "1-${overNum}" else txt
            binding.shiliang.hint = "请填写食量，${str}"
            // Puppet names come from the caller's list, and tapping the field opens the list even
            // before any text is typed.
            val puppetAdapter = ArrayAdapter<String>(context,
                R.layout.list_dropdown, puppets)
            binding.puppet.setAdapter(puppetAdapter)
            binding.puppet.setOnClickListener { binding.puppet.showDropDown() }
        }

        binding.monRank.text = roleName

        // Drops the last digit when the entered amount exceeds the allowed maximum
        binding.shiliang.addTextChangedListener(object : TextWatcher {
            // The limit is num when editing and overNum otherwise. A digit string too long for Int
            // parses as null and counts as over the limit. setText calls this method again, so
            // extra digits keep being dropped until the value fits: pasting "500" with a limit of
            // 30 gives "50", then "5". The value 0 passes.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.also { str ->
                    if (str.isNotEmpty() &&
                        TextUtils.isDigitsOnly(str) &&
                        (str.toIntOrNull() ?: Int.MAX_VALUE) > (if (isEdit) num else overNum)) {
                        if (!isEdit)
                            showToast("食量最大$overNum")
                        else
                            showToast("食量最大$num")
                        val tempStr = str.dropLast(1)
                        binding.shiliang.setText(tempStr)
                        binding.shiliang.setSelection(binding.shiliang.text.length)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }

        })

        setBtnClickListener {
            // A puppet name is required only when creating in puppet mode.
            if (!isEdit && puppetMode) {
                val puppetName = binding.puppet.text.toString()
                if (puppetName.isEmpty()) {
                    showToast("请输入人偶圈名")
                    return@setBtnClickListener
                }
            }
            // One option is already checked and the other disabled in initDialog, so this check
            // only fails if that setup changes.
            if (!binding.radioButtonAdd.isChecked &&
                !binding.radioButtonChe.isChecked) {
                showToast("请选择申请类型")
                return@setBtnClickListener
            }
            // The amount is only checked for being empty here; the watcher above keeps it at or
            // below the limit.
            val shiliang = binding.shiliang.text.toString()
            if (shiliang.isEmpty()) {
                showToast("请输入食量")
                return@setBtnClickListener
            }
            // Note and puppet text are read even when those views are hidden, so hidden fields
            // pass whatever text they hold, which may be empty.
            val note = binding.note.text.toString()
            val puppetName = binding.puppet.text.toString()
            val isCheck = binding.radioButtonChe.isChecked
            // The dialog stays open after sending; the listener gets the dialog so it can dismiss
            // it.
            listener(isCheck, id, puppetName, shiliang, note, this)
        }
    }

}
