/*
 * Lets the user add plain custom roles by name. Each name must be non-empty, free of ':' (the
 * separator used by the diff: and combine: entries) and not already among the supplied role names.
 * A valid name is added to the stored custom-character set and passed to the caller as a Role. The
 * two buttons share this path: btn1 clears the input so another role can be added while the dialog
 * stays open, and btn2 saves and closes. Any dismiss also notifies dismissListener.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.DialogAddCustomRoleBinding

class CustomRoleDialog(
    private val context: Context,
    private val data: ArrayList<Role>,
    private val listener: (Role) -> Unit,
    private val dismissListener: () -> Unit,
) : KSDialog(
    context
) {
    private var dBinding: DialogAddCustomRoleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.dialog_add_custom_role,
                null,
                false
            ) as DialogAddCustomRoleBinding
        setContentView(binding.getRoot())
        dBinding = binding
        // Snapshot of the names taken once at creation, so it reflects only the roles passed in.
        val oldData = data.map { it.name }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.btn1.setOnClickListener {
            //自定义角色名
            val customRole = binding.input.getText().toString()
            // The text is never null here, so this acts as an empty check; a name of only spaces
            // still passes.
            if (customRole.isNullOrEmpty()) {
                showToast("请输入自定义角色")
                return@setOnClickListener
            }
            // Example: "A:B" is rejected, since a colon would be read as a field boundary in the
            // encoded entries.
            if (customRole.contains(":")) {
                showToast("自定义角色不能包含:，请修改后重试")
                return@setOnClickListener
            }
            if (oldData.contains(customRole)) {
                showToast("该角色名已存在，请修改后重试")
                return@setOnClickListener
            }
            // Reads the saved set, appends the new name and writes it back as a set, so a name
            // stored before stays as one copy.
            val customChar = SharedPreferencesUtil.getCustomChar()?.toMutableList() ?: arrayListOf()
            customChar.add(customRole)
            SharedPreferencesUtil.saveCustomChar(customChar.toSet())
            // The same string serves as both display name and stored key, with the default colour.
            listener(Role(customRole, CommonConstants.DEFAULT_COLOR, null, customRole))
            // Clearing the field lets the user type the next role without reopening the dialog.
            binding.input.setText("")
        }
        // Runs the same checks and save as btn1, but closes the dialog afterwards, which also
        // triggers dismissListener.
        binding.btn2.setOnClickListener {
            //自定义角色名
            val customRole = binding.input.getText().toString()
            if (customRole.isNullOrEmpty()) {
                showToast("请输入自定义角色")
                return@setOnClickListener
            }
            if (customRole.contains(":")) {
                showToast("自定义角色不能包含:，请修改后重试")
                return@setOnClickListener
            }
            if (oldData.contains(customRole)) {
                showToast("该角色名已存在，请修改后重试")
                return@setOnClickListener
            }
            val customChar = SharedPreferencesUtil.getCustomChar()?.toMutableList() ?: arrayListOf()
            customChar.add(customRole)
            SharedPreferencesUtil.saveCustomChar(customChar.toSet())
            listener(Role(customRole, CommonConstants.DEFAULT_COLOR, null, customRole))
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        dismissListener()
    }
}
