/*
 * Builds a named group from several roles chosen in AddRoleDialog and stores it as a
 * "combine:<role>:...:<name>" entry in the custom-character set. It then returns a Role for the
 * group to the caller. selectRoles carries the current picks from the picker callback to the save
 * handler.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.DialogAddCustomRoleGroupBinding

class CustomRoleGroupDialog(
    private val context: Context,
    private val data: ArrayList<Role>,
    private val listener: (Role) -> Unit,
    private val dismissListener: () -> Unit,
) : SingleBtnDialog(
    context
) {
    private var binding: DialogAddCustomRoleGroupBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_custom_role_group
    }

    /**
     * Replaced as a whole by each picker callback, and passed to the picker each time it opens.
     */
    var selectRoles: ArrayList<Role> = arrayListOf()
    override fun configDialog() {
        super.configDialog()
        setTitle("自定义角色组")
        showClose(true)
        setBtnText("保存")
        setBtnMaxWidth(true)
        setInfo("开谷时创建的角色均为临时角色，如果角色需要排妈位，请在妈位列表中创建")
        setCloseClickListener {
            it.dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogAddCustomRoleGroupBinding) return
        this.binding = binding
        binding.content.setOnClickListener {
            val addRoleDialog = AddRoleDialog(context, data, selectRoles) {
                selectRoles = it
                // Shows the picks as a comma-separated list, for example "A, B".
                binding.content.text = selectRoles.joinToString { it.name }
            }
            addRoleDialog.show()
        }
        setBtnClickListener {
            if (selectRoles.isEmpty()) {
                showToast("请选择至少一个角色")
                return@setBtnClickListener
            }
            val combineName = binding.input.text.toString()
            if (combineName.isEmpty()) {
                showToast("请输入自定义组合名")
                return@setBtnClickListener
            }
            val roleCombine =
                selectRoles.joinToString(separator = ":", prefix = "combine:", postfix = ":$combineName") {
                    it.name
                }
            val customChar = SharedPreferencesUtil.getCustomChar()?.toMutableList() ?: arrayListOf()
            customChar.add(roleCombine)
            SharedPreferencesUtil.saveCustomChar(customChar.toSet())
            // The group name is the display name; no colour is set.
            listener(Role(combineName, null, null, roleCombine))
            it.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Fires after the base dismiss, whether the dialog closed through the close button or
        // after a save.
        dismissListener()
    }
}
