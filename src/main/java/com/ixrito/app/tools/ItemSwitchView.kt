/*
 * Builds a settings row with a left label and a Material switch pinned to the end, plus an
 * optional 1dp divider along the top. The constructor reads the label text, typeface style, text
 * size and divider flag from the ItemView attributes. The remaining methods delegate to the
 * switch, giving callers a single change listener and read or write access to the checked state.
 */
package com.ixrito.app.tools

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixrito.R

class ItemSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val rightView: SwitchMaterial
    /**
     * Held in pixels: both the default and the getDimensionPixelSize result are pixel values,
     * which is why the text view applies them with COMPLEX_UNIT_PX.
     */
    private var leftTextSize = getDp(13f)
    private var leftText: String? = null
    private var leftTextStyle = 0
    private var showLine = false

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
            leftText = typeArray.getString(R.styleable.ItemView_left_text)
            leftTextStyle = typeArray.getInteger(R.styleable.ItemView_left_text_style, 0)
            showLine = typeArray.getBoolean(R.styleable.ItemView_show_line, false)
            leftTextSize = typeArray.getDimensionPixelSize(R.styleable.ItemView_left_text_size, getDp(13f))
            typeArray.recycle()
        }

        if (showLine) {
            val swipeRefreshBar = View(context)
            swipeRefreshBar.setBackgroundColor(getColor(context, R.color.line))
            val swipeRefreshBarFlp = LayoutParams(LayoutParams.MATCH_PARENT, getDp(1f))
            swipeRefreshBarFlp.marginStart = getDp(12f)
            swipeRefreshBarFlp.marginEnd = getDp(12f)
            // Unlike the radio row, this divider sits at the top edge.
            swipeRefreshBarFlp.gravity = Gravity.TOP
            addView(swipeRefreshBar, swipeRefreshBarFlp)
        }

        val leftTextView = TextView(context)
        leftTextView.gravity = Gravity.CENTER_VERTICAL
        leftTextView.setTypeface(null, leftTextStyle)
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        leftTextView.setTextColor(getColor(context, R.color.black_title))
        val tvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        tvParams.marginStart = getDp(12f)
        addView(leftTextView, tvParams)
        leftText?.let {
            leftTextView.text = it
        }

        rightView = SwitchMaterial(context)
        // Selector drawables let the thumb and track change with the checked state.
        rightView.setThumbResource(R.drawable.selector_switch_thumb_color)
        rightView.setTrackResource(R.drawable.selector_switch_track_color)
        rightView.gravity = Gravity.CENTER_VERTICAL
        val rgParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        rgParams.gravity = Gravity.END
        rgParams.marginEnd = getDp(12f)
        addView(rightView, rgParams)
    }

    /**
     * Replaces any earlier listener; only one can be attached at a time.
     */
    fun setListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        rightView.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setChecked(isChecked: Boolean) {
        // CompoundButton calls its change listener when this actually changes the state, so
        // setting state after setListener triggers a callback.
        rightView.isChecked = isChecked
        postInvalidate()
    }

    fun isChecked(): Boolean {
        return rightView.isChecked
    }
}
