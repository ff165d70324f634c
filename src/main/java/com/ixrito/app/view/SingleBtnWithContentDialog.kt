/*
 * Shows a SingleBtnDialog whose content area is a single text view. The setters only store values,
 * and initDialog applies them when the base onCreate inflates the content layout, so they must be
 * called before the dialog is created.
 */
package com.ixrito.app.view

import android.content.Context
import android.util.TypedValue

import androidx.databinding.ViewDataBinding

import com.ixrito.R
import com.ixrito.databinding.DialogOnlyContentBinding

open class SingleBtnWithContentDialog(context: Context) :
    SingleBtnDialog(context) {
    private var content: String? = null
    private var contentChar: CharSequence? = null
    private var contentGravity: Int? = null
    private var contentColor: Int? = null

    override fun getLayoutId() = R.layout.dialog_only_content

    /**
     * The base initDialog is empty, so skipping the super call loses nothing.
     */
    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogOnlyContentBinding)
            return
        // A plain String also sets the text size to 13dp. If a CharSequence is set as well, it
        // replaces this text but the size stays.
        content?.also {
            binding.content.text = it
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                13f)
        }
        contentChar?.also { binding.content.text = it }
        contentGravity?.also { binding.content.gravity = it }
        contentColor?.also { binding.content.setTextColor(it) }
    }

    fun setContent(content: String): SingleBtnWithContentDialog {
        this.content = content
        return this
    }

    /**
     * Kotlin picks the String overload for String arguments, so this one receives other
     * CharSequences such as styled text.
     */
    fun setContent(content: CharSequence): SingleBtnWithContentDialog {
        this.contentChar = content
        return this
    }

    fun setContentGravity(gravity: Int): SingleBtnWithContentDialog {
        this.contentGravity = gravity
        return this
    }

    fun setContentColor(color: Int): SingleBtnWithContentDialog {
        this.contentColor = color
        return this
    }
}
