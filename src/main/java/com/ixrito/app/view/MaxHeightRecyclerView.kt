/*
 * A RecyclerView that limits its measured height to `maxHeight`, which can be set from the XML
 * attribute or from `setMaxHeight`. A value of 0 or below means no limit.
 */
package com.ixrito.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

//     最大高度
    private var maxHeight: Int = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        postInvalidate()
    }

    init {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView)
        // `getLayoutDimension` gives negative values for match_parent or wrap_content, so those
        // leave the height unlimited.
        maxHeight =
            typeArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        typeArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets the list be shorter than the limit. With a limit of 400, content of 250
        // measures 250 and content of 900 measures 400. The parent's own height spec is ignored
        // while a limit is set.
        val maxHeightSpec = if (maxHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, maxHeightSpec)
    }
}
