/*
 * Paints a view in equal horizontal bands, one per valid colour given to setColor, from top to
 * bottom.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The role's card: its colours (Role.colors, each an R, G, B triple) as equal bands from top to
 * bottom.
 */
class RoleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors: List<Int> = emptyList()

    fun setColor(colors: List<List<Int>>?) {
        // Entries that are not exactly three values are dropped; null gives no colours, and onDraw
        // then paints nothing.
        this.colors = colors?.filter { it.size == 3 }?.map { Color.rgb(it[0], it[1], it[2]) } ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors.isEmpty()) return
        // Example: 300 px high with 3 colours gives bands of 100 px at 0, 100 and 200.
        val bandHeight = height.toFloat() / colors.size
        colors.forEachIndexed { index, color ->
            paint.color = color
            canvas.drawRect(0f, index * bandHeight, width.toFloat(), (index + 1) * bandHeight, paint)
        }
    }
}
