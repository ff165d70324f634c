/*
 * Provides a clickable text span drawn without underline, with the ks_red10 background and
 * ks_black text colours, that forwards clicks to an optional listener.
 */
package com.ixrito.app.utilities

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixrito.R
import com.ixrito.app.tools.toColorValue

class ClickListenerSpan(private val onClickListener: View.OnClickListener?) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Runs first so the settings below override the default link styling it applies.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.bgColor = R.color.ks_red10.toColorValue()
        ds.color = R.color.ks_black.toColorValue()
    }

    override fun onClick(v: View) {
        onClickListener?.onClick(v)
    }
}
