/*
 * Overrides only drawing, so the span's width and line height still come from ImageSpan; the image
 * is shifted so that its middle meets the midpoint between ascent and descent.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * ImageSpan drawn centred on the text of its line instead of on the baseline.
 */
class AlignCenterImageSpan(context: Context, resId: Int) : ImageSpan(context, resId) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Middle of the text (between ascent and descent) minus half the image height.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        // Example: y 100, ascent -40, descent 10 and image height 30 give a vertical offset of 100
        // - 15 - 15 = 70. Save and restore keep the translation from leaking into later drawing on
        // the canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
