/*
 * A single-button dialog that shows a content text and a separate warning text in the warn layout.
 * Both strings are only held by the setters and are written into the views when initDialog runs. A
 * value set after that point is not shown.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogContentWarnBinding

class SingleBtnWithWarnContentDialog(context: Context) : SingleBtnDialog(context) {
    private var content: String? = null
    private var warnInfo: String? = null

    override fun getLayoutId() = R.layout.dialog_content_warn

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogContentWarnBinding) return
        // A null field leaves the layout's default text in place.
        content?.let {
            binding.content.text = it
        }
        warnInfo?.let {
            binding.warn.text = it
        }
    }

    fun setContent(content: String) = this.apply {
        this.content = content
    }

    fun setWarnInfo(warn: String) = this.apply {
        this.warnInfo = warn
    }

}
