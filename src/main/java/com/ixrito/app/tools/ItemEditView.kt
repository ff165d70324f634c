/*
 * Builds a labelled input row: an optional left icon, a left label, a right-aligned numeric
 * EditText with optional hint and preset text, and a bottom divider. Label text, size, style,
 * icon, right text, hint and divider visibility come from the ItemView styleable attributes when
 * the view is inflated. After construction, the public methods forward to the EditText or the
 * divider. setListener attaches the caller's watcher only while the field has focus.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrito.R

class ItemEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var leftText: String? = null
    /**
     * Held in pixels. The default and the attribute value are both pixel sizes, which is why the
     * label later uses COMPLEX_UNIT_PX.
     */
    private var leftTextSize = 13f.dp
    private var leftTextStyle = 0
    /**
     * 0 means no icon and selects the layout without the icon.
     */
    private var leftIcon: Int = 0
    private var rightText: String? = null
    private var rightHintText: String? = null
    private var showLine = false
    private lateinit var rightView: EditText
    private lateinit var lineView: View

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ItemView)
            leftText = ta.getString(R.styleable.ItemView_left_text)
            leftTextSize = ta.getDimensionPixelSize(R.styleable.ItemView_left_text_size, 13f.dp)
            leftTextStyle = ta.getInteger(R.styleable.ItemView_left_text_style, Typeface.NORMAL)
            leftIcon = ta.getResourceId(R.styleable.ItemView_left_icon, 0)
            rightText = ta.getString(R.styleable.ItemView_right_text)
            rightHintText = ta.getString(R.styleable.ItemView_right_hint_text)
            showLine = ta.getBoolean(R.styleable.ItemView_show_line, false)
            ta.recycle()
        }
        val lp1 = LayoutParams(16f.dp, 16f.dp).also {
            it.marginStart = 12f.dp
            it.gravity = Gravity.CENTER_VERTICAL
        }
        val lpRtl1 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also {
            // Places the label after the icon: a 12 start margin, plus the 16-wide icon, plus 12
            // of spacing, gives 40.
            it.marginStart = 40f.dp
            it.gravity = Gravity.CENTER_VERTICAL
        }
        val lpRtl2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also {
            it.marginStart = 12f.dp
            it.gravity = Gravity.CENTER_VERTICAL
        }
        val leftTextTemp = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, leftTextStyle)
            // PX unit, because getDimensionPixelSize already converted the attribute to pixels.
            // Using DIP here would scale the size a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.black_title))
        }
        val leftIconTemp = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        if (leftIcon != 0) {
            leftIconTemp.setImageResource(leftIcon)
            addView(leftIconTemp, lp1)
            addView(leftTextTemp, lpRtl1)
        } else {
            addView(leftTextTemp, lpRtl2)
        }
        leftText?.let {
            leftTextTemp.text = it
        }

        rightView = EditText(context).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.ks_black))
            setHintTextColor(ContextCompat.getColor(context, R.color.ks_medium_grey))
            maxLines = 1
            background = null
            // Restricts the soft keyboard to digits, but getText still returns a String, which is
            // empty when nothing is entered.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val lp2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.END
            it.marginEnd = 12f.dp
        }
        addView(rightView, lp2)
        // The hint shows only while the field is empty, so preset right_text hides it.
        rightHintText?.let {
            rightView.hint = it
        }
        rightText?.let {
            rightView.setText(it)
        }
        lineView = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.line))
        }
        val lp3 = LayoutParams(LayoutParams.MATCH_PARENT, 1f.dp).also {
            it.marginStart = 12f.dp
            it.marginEnd = 12f.dp
            it.gravity = Gravity.BOTTOM
        }
        // The divider is always added, hidden by default, so showLine can reveal it later even
        // when the attribute was false.
        lineView.visibility = View.GONE
        addView(lineView, lp3)
        if (showLine) {
            lineView.visibility = View.VISIBLE
        }
    }

    fun enableInput(enable: Boolean) {
        rightView.isEnabled = enable
    }


    fun showLine(show: Boolean) {
        lineView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getText(): String {
        return rightView.text.toString()
    }

    fun setText(text: String?) {
        rightView.setText(text)
    }

    fun setTextColor(color: Int) {
        rightView.setTextColor(color)
    }

    /**
     * The index must lie within the current text length. EditText throws IndexOutOfBoundsException
     * otherwise.
     */
    fun setSelection(selection: Int) {
        rightView.setSelection(selection)
    }

    /**
     * The watcher sees edits only while the field is focused. Text set through setText while
     * unfocused does not reach it. Calling this again replaces the focus listener.
     */
    fun setListener(watcher: MyTextWatcher) {
        rightView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                rightView.addTextChangedListener(watcher)
            } else {
                rightView.removeTextChangedListener(watcher)
            }
        }
    }
}
