/*
 * Adds a text body to the two-button dialog by supplying a content layout and filling its text
 * view in initDialog from values recorded through the setters.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.annotation.GravityInt
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogOnlyContentBinding

class DoubleBtnWithContentDialog(context: Context) : DoubleBtnDialog(context) {

    private var content: String? = null
    private var contentChar: CharSequence? = null
    @GravityInt
    private var contentGravity: Int? = null

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.dialog_only_content
    }

    /**
     * A String argument resolves to this overload rather than the CharSequence one.
     */
    fun setContent(content: String): DoubleBtnWithContentDialog {
        this.content = content
        return this
    }

    fun setContent(contentChar: CharSequence): DoubleBtnWithContentDialog {
        this.contentChar = contentChar
        return this
    }

    fun setContentGravity(@GravityInt gravity: Int): DoubleBtnWithContentDialog {
        this.contentGravity = gravity
        return this
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogOnlyContentBinding) return
        content?.let { binding.content.text = it }
        // Applied after the String value, so styled text wins when both are set. A null gravity
        // keeps the layout's own setting.
        contentChar?.let { binding.content.text = it }
        contentGravity?.let { binding.content.gravity = it }
    }
}
