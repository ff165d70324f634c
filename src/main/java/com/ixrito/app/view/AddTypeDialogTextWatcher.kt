/*
 * Caps the type input at 10 characters. Typing or pasting up to 12 characters shows a toast, keeps
 * the first 10 and places the cursor at 10. The setText call re-enters afterTextChanged, which
 * then passes the length check.
 */
package com.ixrito.app.view

import android.text.Editable
import android.text.TextWatcher
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.DialogAddType2Binding

internal class AddTypeDialogTextWatcher(
    private val binding: DialogAddType2Binding
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 输入超过最大长度
        if (s != null && s.length > 10) {
            showToast("最多可输入10个字符")
            binding.input.setText(s.subSequence(0, 10))
            binding.input.setSelection(10)
        }
    }

}
