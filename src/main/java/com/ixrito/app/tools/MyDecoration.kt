/*
 * Reserves a strip above every row whose adapter position starts a section in indexMap and paints
 * that section's letter there. getItemOffsets and onDraw both ask sectionAt, so the space and the
 * drawn header always fall on the same rows. The header is drawn at its row's top and scrolls with
 * it.
 */
package com.ixrito.app.tools

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R

/**
 * Draws a section header (the index letter) above the first row of each section. The map is the
 * adapter's own index map, letter to the adapter position where its section starts; it is read on
 * every layout, so a map refilled in place is followed. textLeft is the letter's inset in px.
 */
class MyDecoration(private val indexMap: Map<String, Int>, private val textLeft: Int = getDp(16f)) :
    RecyclerView.ItemDecoration() {

    private val headerHeight = getDp(28f)
    private val bgPaint = Paint().apply { color = R.color.ks_bg.toColorValue() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.gray_text_2.toColorValue()
        textSize = getDp(14f).toFloat()
    }

    /**
     * The letter whose section starts at pos, or null when no section starts there.
     */
    private fun sectionAt(pos: Int): String? =
        if (pos == RecyclerView.NO_POSITION) null else indexMap.entries.firstOrNull { it.value == pos }?.key

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A child without an adapter position, e.g. one being removed, gets no header space. Each
        // call scans the whole map, so 26 letters cost up to 26 comparisons per child and layout.
        if (sectionAt(parent.getChildAdapterPosition(view)) != null) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val fm = textPaint.fontMetrics
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only children that start a section get a header; all others are skipped.
            val letter = sectionAt(parent.getChildAdapterPosition(child)) ?: continue
            // The header ends where the row's top margin begins, so it fills exactly the offset
            // added in getItemOffsets.
            val bottom = (child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin).toFloat()
            val top = bottom - headerHeight
            c.drawRect(left, top, right, bottom, bgPaint)
            // Baseline that centres the letter in the header.
            c.drawText(letter, left + textLeft, top + (headerHeight - fm.bottom - fm.top) / 2, textPaint)
        }
    }
}
