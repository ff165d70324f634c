/*
 * Collects a base role picked from a dropdown of the supplied roles, plus a typed variant name,
 * and saves the pair as a "diff:<role>:<variant>" entry in the stored custom-character set. It
 * then hands the caller a new Role. configDialog sets the title, info text, close action and save
 * button, and initDialog wires the dropdown, a text watcher and the save handler. The watcher
 * keeps customName in step with the dropdown field, and the save handler checks that value against
 * the role names.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.adapters.RoleDiffUsersAdapter
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogAddCustomRoleDiffBinding

class CustomDiffRoleDialog(
    private val context: Context,
    private val data: ArrayList<Role>,
    private val listener: (Role) -> Unit,
    private val dismissListener: () -> Unit
) : SingleBtnDialog(
    context
) {
    private var binding: DialogAddCustomRoleDiffBinding? = null
    /**
     * Holds whatever text is in the dropdown field, whether typed or picked, so it may not be a
     * real role name. It is null until the first edit, and a null value fails the name check at
     * save.
     */
    private var customName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_custom_role_diff
    }

    override fun configDialog() {
        super.configDialog()
        setTitle("自定义角色差分")
        showClose(true)
        setBtnText("保存")
        setBtnMaxWidth(true)
        setInfo("开谷时创建的角色均为临时角色，如果角色需要排妈位，请在妈位列表中创建")
        setCloseClickListener {
            it.dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogAddCustomRoleDiffBinding) return
        this.binding = binding
        Utils.sortRole(data)
        val usersAdapter = RoleDiffUsersAdapter(context, R.layout.list_users_item, data)
        binding.content.setAdapter(usersAdapter)
        // Opens the full suggestion list without the user having to type anything first.
        binding.arrow.setOnClickListener {
            binding.content.showDropDown()
        }
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val etText = s.toString()
                customName = etText
            }
        })

        setBtnClickListener {
            // the selected base role must be one of the listed roles
            val oldData = data.map { role -> role.name }
            // Example: with roles A and B listed, typing "C" into the dropdown stops here, even
            // though the field shows text.
            if (!oldData.contains(customName)) {
                showToast("请选择角色")
                return@setBtnClickListener
            }
            val diffName = binding.input.text.toString()
            if (diffName.isEmpty()) {
                showToast("请输入自定义差分名")
                return@setBtnClickListener
            }
            // Example: base role A with variant "x" gives "diff:A:x".
            val diffRole = "diff:$customName:$diffName"
            // Reads the saved entries, appends one and writes them back as a set, so an identical
            // entry saved earlier stays as a single copy.
            val customChar = SharedPreferencesUtil.getCustomChar()?.toMutableList() ?: arrayListOf()
            customChar.add(diffRole)
            SharedPreferencesUtil.saveCustomChar(customChar.toSet())
            // The variant name becomes the display name and the encoded string goes in the last
            // field; the colour is left null.
            listener(Role(diffName, null, null, diffRole))
            it.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss, so the caller is told on both the close button and a
        // successful save.
        dismissListener()
    }
}
