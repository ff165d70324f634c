/*
 * Defines a one-button dialog that uses the role-replace layout and sets a title, a close button,
 * the button text and the button's maximum width when configured. initDialog does not yet read any
 * field of the binding.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogRoleReplaceBinding

class RoleReplaceDialog(context: Context) : SingleBtnDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_role_replace
    }

    override fun configDialog() {
        super.configDialog()
        setTitle("角色替换")
        showClose(true)
        setBtnText("保留妈位并替换")
        setBtnMaxWidth(true)
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding is DialogRoleReplaceBinding) {

        }
    }
}
