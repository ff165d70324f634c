/*
 * Keeps the role dialog's clear button visible only while the search box has text. When the box is
 * emptied, it resets the adapter to the full role list with the current selection, which undoes
 * any earlier search filter.
 */
package com.ixrito.app.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixrito.databinding.DialogAddRoleGroupBinding

internal class AddRoleDialogTextWatcher(
    private val binding: DialogAddRoleGroupBinding,
    private val dialog: AddRoleDialog
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val input = binding.input.text.toString()
        if (input.isNotEmpty()) {
            binding.inputClear.visibility = View.VISIBLE
        } else {
            binding.inputClear.visibility = View.GONE
            dialog.adapter.setData(dialog.data,dialog.selectRoles)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

}
