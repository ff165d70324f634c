package com.ixrito.app.view

import android.content.Context
import android.view.Gravity
import com.ixrito.R
import com.ixrito.app.tools.toColorValue

/**
 * Cancelable help dialog showing the caller's text start-aligned in black; its only button just
 * dismisses it.
 */
class QADialog(context: Context, private val content: String): SingleBtnWithContentDialog(context) {
    override fun configDialog() {
        super.configDialog()

        setCanCancel(true)
        setTitle("说明")
        setBtnText("我知道了")
        setBtnClickListener { it.dismiss() }
        setContent(content)
        setContentGravity(Gravity.START)
        setContentColor(R.color.ks_black.toColorValue())
    }
}
