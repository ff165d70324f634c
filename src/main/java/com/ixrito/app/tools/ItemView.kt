/*
 * Builds a settings-style row in code: an optional left icon, a left label, a single-line right
 * value text, a right arrow and an optional bottom divider. Attributes are read once in init,
 * which creates and adds every child; the public methods later change only those children. Because
 * the parent is a FrameLayout, horizontal positions come from start and end margins, not from the
 * children laying out one after another.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixrito.R

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These attribute values are read only during init, so they do not affect the views once
     * construction is done.
     */
    private var leftText: String? = null
    /**
     * This default stays when attrs is null or the attribute is absent.
     */
    private var leftTextSize: Int = getDp(13f)
    /**
     * The value goes straight to setTypeface, so it should be a Typeface style constant such as
     * NORMAL or BOLD.
     */
    private var leftTextStyle: Int = Typeface.NORMAL
    private var rightText: String? = null
    /**
     * 0 means no icon, and init picks the label's layout from it.
     */
    private var leftIcon: Int = 0
    private var showLine: Boolean = false

    /**
     * Init assigns these views and nothing clears them later, so the safe calls below never skip.
     */
    private var leftTextV: TextView? = null
    private var rightTextView: TextView? = null
    private var lineView: View? = null

    init {
        // A view built in code without attrs keeps every default above.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
            leftText = typedArray.getString(R.styleable.ItemView_left_text)
            leftTextSize = typedArray.getDimensionPixelSize(R.styleable.ItemView_left_text_size, getDp(13f))
            leftTextStyle = typedArray.getInteger(R.styleable.ItemView_left_text_style, Typeface.NORMAL)
            leftIcon = typedArray.getResourceId(R.styleable.ItemView_left_icon, 0)
            rightText = typedArray.getString(R.styleable.ItemView_right_text)
            showLine = typedArray.getBoolean(R.styleable.ItemView_show_line, false)
            // Recycling returns the array to the system, so typedArray must not be read after
            // this.
            typedArray.recycle()
        }

        // The icon box is 16 wide at start margin 12, so it ends at 28; the label at margin 40
        // leaves a gap of 12 (all in getDp units).
        val left_icon_view_param = FrameLayout.LayoutParams(getDp(16f), getDp(16f))
        left_icon_view_param.marginStart = getDp(12f)
        left_icon_view_param.gravity = Gravity.CENTER_VERTICAL
        val left_text_view_param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        left_text_view_param.marginStart = getDp(40f)
        left_text_view_param.gravity = Gravity.CENTER_VERTICAL
        // With no icon, the label takes the icon's 12 inset instead.
        val left_text_view_param2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        left_text_view_param2.marginStart = getDp(12f)
        left_text_view_param2.gravity = Gravity.CENTER_VERTICAL
        leftTextV = TextView(context)
        leftTextV?.gravity = Gravity.CENTER_VERTICAL
        leftTextV?.setTypeface(null, leftTextStyle)
        // leftTextSize is already a pixel value, from getDimensionPixelSize or getDp, so the PX
        // unit keeps it from being scaled twice.
        leftTextV?.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        leftTextV?.setTextColor(ContextCompat.getColor(context, R.color.black_title))
        val iconView = ImageView(context)
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // The label is added in both branches; only its layout params change with the icon.
        if (leftIcon!=0){
            iconView.setImageResource(leftIcon)
            addView(iconView, left_icon_view_param)
            addView(leftTextV, left_text_view_param)
        } else{
            addView(leftTextV, left_text_view_param2)
        }
        // A null left_text leaves the label empty.
        leftText?.let { leftTextV?.setText(it) }

        rightTextView = TextView(context)
        rightTextView?.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        rightTextView?.setTypeface(null, Typeface.NORMAL)
        // Unlike the left label, the right text size is fixed at 13dp and cannot be set by
        // attribute.
        rightTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        rightTextView?.setTextColor(ContextCompat.getColor(context, R.color.gray_text_2))
        rightTextView?.setMaxLines(1)
        rightTextView?.ellipsize = TextUtils.TruncateAt.END
        // The right text spans the row but starts at margin 80 and ends at margin 26, which keeps
        // the arrow clear; one line with END ellipsize cuts long values with "…".
        val text_view_param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text_view_param.gravity = Gravity.END
        text_view_param.marginStart = getDp(80f)
        text_view_param.marginEnd = getDp(26f)
        addView(rightTextView, text_view_param)
        rightText?.let { rightTextView?.setText(it) }

        val rightArrow = ImageView(context)
        rightArrow.setImageResource(R.drawable.ic_arrow_right)
        rightArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        val right_arrow_param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        right_arrow_param.gravity = Gravity.END
        right_arrow_param.marginEnd = getDp(12f)
        // The arrow is added after the right text, so the FrameLayout draws it on top.
        addView(rightArrow, right_arrow_param)

        lineView = View(context)
        lineView?.setBackgroundColor(ContextCompat.getColor(context, R.color.line))
        val line_param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(1f))
        line_param.marginStart = getDp(12f)
        line_param.marginEnd = getDp(12f)
        line_param.gravity = Gravity.BOTTOM
        // The divider is always added, hidden, so showLine can toggle it later even when the
        // attribute was false.
        lineView?.setVisibility(View.GONE)
        addView(lineView, line_param)
        if (showLine) {
            lineView?.setVisibility(View.VISIBLE)
        }
    }

    fun showLine(show: Boolean) {
        // GONE, not INVISIBLE, which removes the divider from layout.
        lineView?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    fun setLeftText(text: String) {
        leftTextV?.text = text
    }

    fun setLeftText(text: CharSequence) {
        leftTextV?.text = text
    }

    fun setText(text: String) {
        rightTextView?.text = text
    }

    fun setText(text: CharSequence) {
        rightTextView?.text = text
    }

    fun setTextColor(color: Int) {
        // Only the right text changes; a later enable call overwrites this color.
        rightTextView?.setTextColor(color)
    }

    fun getText(): String {
        return rightTextView?.text.toString()
    }

    /**
     * Only the text colors change; the view's enabled state and click handling stay as they are.
     * Re-enabling sets both texts to ks_black, even though init gave them black_title and
     * gray_text_2.
     */
    fun enable(enable: Boolean) {
        if (!enable) {
            leftTextV?.setTextColor(ContextCompat.getColor(context, R.color.ks_medium_grey))
            rightTextView?.setTextColor(ContextCompat.getColor(context, R.color.ks_medium_grey))
        } else {
            leftTextV?.setTextColor(ContextCompat.getColor(context, R.color.ks_black))
            rightTextView?.setTextColor(ContextCompat.getColor(context, R.color.ks_black))
        }
    }
}
