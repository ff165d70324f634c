/*
 * Every content view set through the one-argument setContentView gets full width and the height
 * given at construction.
 */
package com.ixrito.app.tools

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose content is given a fixed height in px, or wraps its content when none is
 * given. A fixed height is also the peek height, so the whole sheet shows at once.
 */
class BottomDialog(context: Context, private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) :
    BottomSheetDialog(context) {

    override fun setContentView(view: View) {
        super.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        // WRAP_CONTENT is negative, so the default skips this step; a height of 600 sets both the
        // content height and the peek height to 600 px.
        if (height > 0) behavior.peekHeight = height
    }
}
