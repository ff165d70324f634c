/*
 * Draws the text itself instead of calling super.onDraw, spreading every line except the last so
 * its characters fill the width between the paddings. onDraw walks the layout's lines and places
 * each baseline at the layout's baseline plus the top padding. Each earlier line goes to
 * drawScaledText with its natural width. The last line is drawn unspread at the left padding, from
 * its start to the end of the text.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AlignTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        val lineCount = layout.lineCount
        for (i in 0..<lineCount) {
            val baseLineY: Int = layout.getLineBaseline(i) + paddingTop

            val lineStart: Int = layout.getLineStart(i)
            val lineEnd: Int = layout.getLineEnd(i)
            if (i == layout.lineCount - 1) {
                canvas.drawText(
                    text.subSequence(lineStart, text.length).toString(),
                    paddingLeft.toFloat(),
                    baseLineY.toFloat(),
                    paint
                )
                break
            } else {
                val lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint)
                drawScaledText(
                    canvas, text.subSequence(lineStart, lineEnd).toString(), baseLineY.toFloat(),
                    lineWidth
                )
            }
        }
    }

    private fun drawScaledText(canvas: Canvas?, line: String, baseLineY: Float, lineWidth: Float) {
        if (line.isEmpty()) return
        var x: Float = paddingLeft.toFloat()
        // A line ending in a line break is drawn as is, without spreading its characters
        val forceNextLine = line[line.length - 1] == '\n'
        val textNum = line.length - 1
        // A one-character line has no gap between characters to widen, so it is drawn plainly.
        if (forceNextLine || textNum <= 0) {
            canvas?.drawText(line, x, baseLineY, paint)
            return
        }
        // The spare width is split evenly among the gaps between characters. With measuredWidth
        // 300, paddings of 10 and 10, a line width of 250 and 5 characters, textNum is 4 and gap
        // is 7.5.
        val gap = (measuredWidth - lineWidth - paddingLeft - paddingRight) / textNum
        for (element in line) {
            val textStr = element.toString()
            val dw = StaticLayout.getDesiredWidth(textStr, paint)
            canvas?.drawText(textStr, x, baseLineY, paint)
            x += dw + gap
        }
    }
}
