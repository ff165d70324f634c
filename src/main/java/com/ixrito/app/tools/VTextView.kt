/*
 * Draws the view's text as vertical columns instead of a horizontal line. On each draw, onDraw
 * picks a mode. Text with ASCII letters or digits is drawn along vertical paths; any other text is
 * stacked one upright glyph per cell. resetTextSize lowers the paint size one step at a time until
 * the column fits the view height. Below the minimum size it returns to the maximum and splits the
 * text into two columns. It fills textList, totalHeight and maxTextSize, which onDraw reads right
 * after to place paths or glyph rects.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.ixrito.R

// Vertical text view.
class VTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    // Layout state and paints.
    private var totalHeight = 0
    /**
     * Gap in pixels between glyphs in a column and between the two columns; onDraw sets it to 2 in
     * rotated mode and 5 otherwise.
     */
    private var lineSpace = 5
    private var vTextPaint = TextPaint()
    private var vStrokePaint = TextPaint()
    private var measuredRect = Rect()

    // Text size bounds and the largest glyph width/height seen.
    private val vMaxTextSize = 8
    private val vMinTextSize = 6
    private var vTextSize = vMaxTextSize
    /**
     * Index 0 holds the widest glyph width and index 1 the tallest glyph height; the values only
     * grow and are never reset, even when the text changes.
     */
    private var maxTextSize = IntArray(2){0}

    // Current text split into columns, with their paths and glyph rects.
    private var vText: CharSequence = ""
    /**
     * One entry per column; onDraw treats the first entry as the right-hand column.
     */
    private var textList = ArrayList<String>()
    private var textPathList = ArrayList<Path>()
    private var textRectList = ArrayList<RectF>()

    init {
        vTextPaint.isAntiAlias = true
        vStrokePaint.isAntiAlias = true
        setVTextSize(getDp(vMaxTextSize))
    }

    // Shrinks the text size until the text fits realHeight; below the minimum size,
    // resets to the maximum size and splits the text into two columns.
    private fun resetTextSize(vText: CharSequence, sizeIndex: Int, realHeight: Int) {
        totalHeight = 0
        textList.clear()

        // The size steps from 8 down through 7 and 6. When the text still overflows at 6,
        // vTextSize becomes 5, and the next recursive call lands here and switches to two columns.
        if (vTextSize < vMinTextSize) {

            vTextSize = vMaxTextSize
            setVTextSize(getDp(vTextSize))
            var text2 = ""
            for (i in 0 until vText.length) {
                val c = vText[i]
                val textSize = getTextSize(c.toString())
                if (maxTextSize[0] < textSize[0]) {
                    maxTextSize[0] = textSize[0]
                }
                if (maxTextSize[1] < textSize[1]) {
                    maxTextSize[1] = textSize[1]
                }
                // sizeIndex 1 sums glyph heights for upright glyphs; sizeIndex 0 sums widths,
                // because rotated glyphs run their width down the column.
                totalHeight += textSize[sizeIndex]
                if (totalHeight > realHeight) {
                    // Removes the overflowing glyph and the gap added after the previous one, so
                    // totalHeight is the exact height of the first column.
                    totalHeight = (totalHeight - textSize[sizeIndex]) - lineSpace
                    textList.add(vText.subSequence(0, i).toString())
                    text2 = vText.subSequence(i, vText.length).toString()
                    break
                } else {
                    if (i != vText.length - 1) {
                        totalHeight += lineSpace
                    }
                }
            }

            var total = 0
            for (i in 0 until text2.length) {
                val c = text2[i]
                val textSize = getTextSize(c.toString())
                if (maxTextSize[0] < textSize[0]) {
                    maxTextSize[0] = textSize[0]
                }
                if (maxTextSize[1] < textSize[1]) {
                    maxTextSize[1] = textSize[1]
                }
                total += textSize[sizeIndex]
                if (total > realHeight) {
                    // Characters past the point where the second column overflows are dropped and
                    // never drawn.
                    textList.add(text2.substring(0, i) )
                    return
                } else {
                    if (i != text2.length - 1) {
                        total += lineSpace
                    }
                }
            }
            if (total <= realHeight) {
                textList.add(text2)
            }
            return
        }

        // Sums every glyph plus one gap between each pair. For example, three glyphs 10 px tall
        // with a gap of 5 give 10+5+10+5+10 = 40.
        vText.forEachIndexed { i, c ->
            val textSize = getTextSize(c.toString())
            if (maxTextSize[0] < textSize[0]) {
                maxTextSize[0] = textSize[0]
            }
            if (maxTextSize[1] < textSize[1]) {
                maxTextSize[1] = textSize[1]
            }
            totalHeight += textSize[sizeIndex]
            if (i != vText.length - 1) {
                totalHeight += lineSpace
            }
        }
        if (totalHeight > realHeight) {
            // Recurses at one size smaller; textList and totalHeight are cleared at the top of
            // each call.
            vTextSize --
            setVTextSize(getDp(vTextSize))
            resetTextSize(vText, sizeIndex, realHeight)
        } else {
            textList.add(vText.toString())
        }
    }

    // Drawing methods.
    override fun onDraw(canvas: Canvas?) {

        textList.clear()
        textRectList.clear()
        textPathList.clear()

        // When the text has changed, the search restarts from the maximum size; otherwise it
        // continues from the size left by the previous draw.
        if (vText.isNotEmpty() && vText != text) {
            vTextSize = vMaxTextSize
            setVTextSize(getDp(vTextSize))
        }
        vText = text

        // Text with Latin letters or digits is drawn rotated along a path.
        val isRotate = containsLettersOrDigits(vText.toString())
        // Computed before lineSpace is updated below, so it uses the gap value left from the
        // previous draw.
        val realHeight = measuredHeight - (lineSpace * 2)
        lineSpace = if (isRotate) 2 else 5

        resetTextSize(vText, if (!isRotate) 1 else 0, realHeight)

        if (textList.isEmpty()) {
            return
        }
        if (textList[0].isEmpty()) {
            return
        }

        // Centers the first column vertically; measuredHeight 200 and totalHeight 150 give a top
        // of 25.
        val startVert = (measuredHeight - totalHeight) / 2.0f
        var horStartColumn = 0.0f

        if (isRotate) {
            // Both columns use the first column's totalHeight as the path length.
            textList.forEachIndexed { i, _ ->
                horStartColumn = when {
                    textList.size == 1 -> {
                        (measuredWidth - (maxTextSize[1])) / 2.0f
                    }
                    // With two columns, index 1 takes the left slot and index 0 the right. For
                    // width 100, glyph size 20 and gap 2, the left slot is (100-40-2)/2 = 29 and
                    // the right slot is 29+20+2 = 51.
                    i == 1 -> {
                        (measuredWidth - (maxTextSize[1] * 2) - lineSpace) / 2.0f
                    }
                    else -> {
                        (measuredWidth - (maxTextSize[1] * 2) - lineSpace) / 2.0f + (maxTextSize[1]) + lineSpace
                    }
                }
                val path = Path()
                path.moveTo(horStartColumn, startVert)
                path.lineTo(horStartColumn, startVert + totalHeight)
                textPathList.add(path)
            }
        } else {
            textList.forEachIndexed { i, s ->
                if (s.isEmpty()) return
                horStartColumn = when {
                    textList.size == 1 -> {
                        (measuredWidth - (maxTextSize[0])) / 2.0f
                    }
                    i == 1 -> {
                        (measuredWidth - (maxTextSize[0] * 2) - lineSpace) / 2.0f
                    }
                    else -> {
                        (measuredWidth - (maxTextSize[0] * 2) - lineSpace) / 2.0f + (maxTextSize[0]) + lineSpace
                    }
                }
                var listStartVert = startVert
                // Every cell gets the widest glyph's width, so narrow glyphs are drawn from the
                // cell's left edge.
                var horEndColumn = horStartColumn + maxTextSize[0]
                s.forEach {
                    val textSize = getTextSize(it.toString())
                    val listEndVert = listStartVert + textSize[1]
                    val rectF = RectF(horStartColumn, listStartVert, horEndColumn, listEndVert)
                    textRectList.add(rectF)
                    listStartVert = listEndVert + lineSpace
                }
            }
        }

        if (textList.isEmpty()) {
            return
        }
        if (textList[0].isEmpty()) {
            return
        }

        // Flattens the columns into single characters so that each one lines up by index with
        // textRectList, which was filled in the same order.
        val newTextList = ArrayList<String>()
        textList.forEach {
            it.forEach { c ->
                newTextList.add(c.toString())
            }
        }

        textRectList.forEachIndexed { i, rectF ->
            val text = newTextList[i]
            val fontMetric = vTextPaint.fontMetrics

            // Offset from a cell's vertical center to the baseline, so the glyph's font box is
            // centered in the rect.
            val toCenter = (fontMetric.bottom - fontMetric.top) / 2 - fontMetric.bottom
            val startVert2 = rectF.centerY() + toCenter

            // Outline, then fill.
            vStrokePaint.color = Color.parseColor("#80000000")
            // The stroke is drawn first and the fill second, so the fill covers the inner half of
            // the outline.
            vStrokePaint.style = Paint.Style.STROKE
            vStrokePaint.strokeWidth = 3f
            canvas?.drawText(text, rectF.left, startVert2, vStrokePaint)

            vTextPaint.color = context.getColor(R.color.ks_white)
            canvas?.drawText(text, rectF.left, startVert2, vTextPaint)
        }

        // Only rotated mode fills textPathList, and only upright mode fills textRectList, so just
        // one of these two loops draws.
        textPathList.forEachIndexed { index, path ->

            vStrokePaint.color = Color.parseColor("#80000000")
            vStrokePaint.style = Paint.Style.STROKE
            vStrokePaint.strokeWidth = 3f
            canvas?.drawTextOnPath(textList[index], path, 0f, 0f, vStrokePaint)

            vTextPaint.color = context.getColor(R.color.ks_white)
            canvas?.drawTextOnPath(textList[index], path, 0f, 0f, vTextPaint)
        }
    }

    // Width and height of the first character's bounds.
    private fun getTextSize(s: String): IntArray {
        // Measures only the first character at the paint's current size; every caller passes a
        // single-character string.
        vTextPaint.getTextBounds(s, 0, 1, measuredRect)
        return intArrayOf(measuredRect.width(), measuredRect.height())
    }

    // Applies a pixel size to the view and both paints.
    private fun setVTextSize(size: Float) {
        // Keeps the view's own text size in step with the two custom paints, which are the ones
        // actually drawn with.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        vTextPaint.textSize = size
        vStrokePaint.textSize = size
    }

    private fun containsLettersOrDigits(chars: String): Boolean {
        // Matches only ASCII letters and digits, so CJK and other scripts are stacked upright.
        val regex = Regex("[a-zA-Z0-9]")
        return regex.containsMatchIn(chars)
    }
}
