/*
 * A RelativeLayout that, once canClick(false) is called, keeps every touch from reaching its
 * children.
 */
package com.ixrito.app.tools

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class MyRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): RelativeLayout(context, attrs) {

    private var canClick = true

    fun canClick(canClick: Boolean){
        this.canClick = canClick
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true intercepts the events, so they go to this layout's own onTouchEvent and
        // not to the children.
        if (!canClick) return true
        return super.onInterceptTouchEvent(ev)
    }

}
