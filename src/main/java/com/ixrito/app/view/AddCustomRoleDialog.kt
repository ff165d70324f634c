/*
 * Inflates a three-button chooser that leads to three custom-role dialogs. Each button passes the
 * shared role list to its sub-dialog, forwards any Role the sub-dialog returns to listener, and
 * hands it a second lambda that dismisses this chooser.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.databinding.DataBindingUtil

import com.ixrito.R
import com.ixrito.app.data.Role
import com.ixrito.databinding.DialogAddRoleCustomBinding

import java.util.ArrayList

class AddCustomRoleDialog(private val context: Context, private val data: ArrayList<Role>, private val listener: (result: Role) -> Unit) : KSDialog(context) {

    private var dBinding : DialogAddRoleCustomBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and attachToRoot set to false, because
        // setContentView attaches it.
        val binding: DialogAddRoleCustomBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_add_role_custom,
            null,
            false
        )
        setContentView(binding.root)
        dBinding = binding

        setMaxWidth()
        setGravity(Gravity.BOTTOM)
        setAnim(R.style.BottomInAndOutStyle)

        binding.roleNew.setOnClickListener {
            // The sub-dialog opens on top of this one. Whether this chooser closes depends on when
            // the sub-dialog calls its second lambda.
            CustomRoleDialog(context, data, {
                // The Role goes straight to the caller. This dialog does not add it to data
                // itself.
                listener.invoke(it)
            }, {
                dismiss()
            }).show()
        }

        binding.roleGroup.setOnClickListener {
            CustomRoleGroupDialog(context, data, {
                listener.invoke(it)
            }, {
                dismiss()
            }).show()
        }

        binding.roleDiff.setOnClickListener {
            CustomDiffRoleDialog(context, data, {
                listener.invoke(it)
            }, {
                dismiss()
            }).show()
        }

    }
}
