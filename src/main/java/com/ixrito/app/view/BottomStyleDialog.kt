/*
 * Base for dialogs that sit at the bottom of the screen at full width and slide in, with these
 * settings applied before the superclass onCreate runs.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ixrito.R

open class BottomStyleDialog(context: Context) : KSDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // 底部显示最大宽度或窗口宽度
        setMaxWidth()
        // 底部显示
        setGravity(Gravity.BOTTOM)
        // 底部显示动画
        setAnim(R.style.BottomInAndOutStyle)

        super.onCreate(savedInstanceState)
    }
}
