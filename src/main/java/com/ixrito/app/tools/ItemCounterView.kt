/*
 * Builds a quantity row: an optional top divider, a left label, a center label and, at the right
 * end, a minus button, a numeric field and a plus button. The value lives in count and changes in
 * three ways: button clicks that stay within minCount..maxCount, typing that is capped at
 * maxCount, and the num setter. Every text change passes through the field's TextWatcher, which
 * calls updateStatus to gray the button at a reached limit. The chosen backgrounds are kept in
 * currentDelBg/currentAddBg so that enable(true) can restore them after enable(false) has grayed
 * both buttons.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrito.R

class ItemCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at 1, matching the "1" the field shows from minCount's default, so the two agree
     * before any input.
     */
    private var count = 1
    private var minCount = 1
    /**
     * Assigning this after construction recolors the buttons at once. The initializer itself does
     * not run the setter, so no view is touched before init.
     */
    var maxCount = 5
        set(value) {
            field = value
            updateStatus()
        }
    /**
     * Remember the last state-driven backgrounds. enable(false) overrides what is shown without
     * changing these two fields.
     */
    private var currentAddBg = -1
    private var currentDelBg = -1
    private var leftText: String? = null
    private var centerText: String? = null
    private var showLine = false
    private lateinit var leftView: TextView
    private lateinit var centerView: TextView
    private lateinit var delView: ImageView
    private lateinit var rightView: EditText
    private lateinit var addView: ImageView

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ItemView)
            leftText = ta.getString(R.styleable.ItemView_left_text)
            centerText = ta.getString(R.styleable.ItemView_center_text)
            showLine = ta.getBoolean(R.styleable.ItemView_show_line, false)
            ta.recycle()
        }

        // The divider is created only when the attribute asks for it and is never reachable later,
        // so it cannot be toggled after inflation.
        if (showLine) {
            val lineView = View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.line))
            }
            val lineParams = LayoutParams(LayoutParams.MATCH_PARENT, 1f.dp)
            ;(lineParams as LayoutParams).marginStart = 12f.dp
            ;(lineParams as LayoutParams).marginEnd = 12f.dp
            ;(lineParams as LayoutParams).gravity = Gravity.TOP
            addView(lineView, lineParams)
        }

        leftView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(ContextCompat.getColor(context, R.color.black_title))
        }
        val leftParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT,
        )
        ;(leftParams as LayoutParams).marginStart = 12f.dp
        addView(leftView, leftParams)
        leftText?.let {
            leftView.text = it
        }

        centerView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(ContextCompat.getColor(context, R.color.black_title))
        }
        val centerParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        ;(centerParams as LayoutParams).gravity = Gravity.END
        // Keeps the center label clear of the counter group. At the field's minimum width the
        // group spans 20+10+30+10+20 = 90, plus its own 12 end margin, for 102, which 108 exceeds.
        ;(centerParams as LayoutParams).marginEnd = 108f.dp
        addView(centerView, centerParams)
        centerText?.let {
            centerView.text = it
        }

        val ll = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        val llParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        ;(llParams as LayoutParams).gravity = Gravity.END
        ;(llParams as LayoutParams).marginEnd = 12f.dp
        addView(ll, llParams)

        delView = ImageView(context).apply {
            setImageResource(R.drawable.icon_people_minus)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            currentDelBg = R.drawable.border_gray_round_button
            setBackgroundResource(currentDelBg)
            setPadding(2f.dp, 2f.dp, 2f.dp, 2f.dp)
        }
        ll.addView(
            delView,
            LinearLayout.LayoutParams(20f.dp, 20f.dp).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginEnd = 10f.dp
            }
        )

        rightView = EditText(context).apply {
            // Set before the watcher is attached below, so this initial text does not run
            // afterTextChanged.
            setText(minCount.toString())
            textAlignment = TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
            maxLines = 1
            minWidth = 30f.dp
            inputType = InputType.TYPE_CLASS_NUMBER
            gravity = Gravity.CENTER
            setPadding(2f.dp, 2f.dp, 2f.dp, 2f.dp)
            background = null
            setTypeface(null, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(ContextCompat.getColor(context, R.color.ks_black))
        }
        ll.addView(
            rightView,
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                marginEnd = 10f.dp
            }
        )
        // Starts read-only, so until enableInput(true) or enable(true) is called, only the buttons
        // change the value.
        enableInput(false)

        addView = ImageView(context).apply {
            setImageResource(R.drawable.icon_people_add)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            currentAddBg = R.drawable.border_orange_round_button
            setBackgroundResource(currentAddBg)
            setPadding(2f.dp, 2f.dp, 2f.dp, 2f.dp)
        }
        ll.addView(
            addView,
            LinearLayout.LayoutParams(20f.dp, 20f.dp).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        )

        // 监听
        addView.setOnClickListener {
            // Notifies the listener before the text is rewritten. setText then runs
            // afterTextChanged, which re-parses the same number and refreshes the button
            // backgrounds.
            if (count < maxCount) {
                count++
                listener?.counterNum(count)
                rightView.setText("$count")
                // Moves the cursor to the end of the new digits, for example index 1 for "5".
                rightView.setSelection("$count".length)
                num = count
            }
        }
        delView.setOnClickListener {
            // Decrements only while above minCount, so with minCount 1 a press at 1 does nothing
            // and the listener is not called.
            if (count > minCount) {
                count--
                listener?.counterNum(count)
                rightView.setText("$count")
                rightView.setSelection("$count".length)
                num = count
            }
        }

        rightView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Typing reaches the listener only when the value is capped. Other valid numbers
            // update count and the backgrounds silently.
            override fun afterTextChanged(s: Editable?) {
                try {
                    val t = s.toString()
                    // An empty field or a number that overflows Int throws here. The catch below
                    // then leaves count at its previous value.
                    count = t.toInt()
                    // Example with maxCount 5: typing "9" sets count 9, then 5, notifies 5 and
                    // writes "5". That write re-enters this method with 5, which is not above 5,
                    // so the recursion stops.
                    if (count > maxCount) {
                        count = maxCount
                        listener?.counterNum(count)
                        rightView.setText("$count")
                        rightView.setSelection("$count".length)
                    }
                    updateStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Stores the new lower bound only, without re-checking count, the field text or the button
     * backgrounds.
     */
    fun setMinCount(minCount: Int) {
        this.minCount = minCount
    }

    private fun updateStatus() {
        // The checks run in this order, so when minCount equals maxCount the minus button is
        // grayed and the plus button stays orange.
        if (count == minCount) {
            currentDelBg = R.drawable.border_gray_round_button
            currentAddBg = R.drawable.border_orange_round_button
        } else if (count == maxCount) {
            currentDelBg = R.drawable.border_orange_round_button
            currentAddBg = R.drawable.border_gray_round_button
        } else {
            currentDelBg = R.drawable.border_orange_round_button
            currentAddBg = R.drawable.border_orange_round_button
        }
        delView.setBackgroundResource(currentDelBg)
        addView.setBackgroundResource(currentAddBg)
    }

    /**
     * Mirrors count directly.
     */
    var num: Int
        get() {
            return count
        }
        set(value) {
            // No bounds check here. Because setText runs the watcher synchronously, num = 8 with
            // maxCount 5 leaves count at 5 by the next line, so the selection uses the length of
            // "5".
            count = value
            rightView.setText("$value")
            rightView.setSelection("$count".length)
            updateStatus()
        }

    fun enableInput(enable: Boolean) {
        rightView.isEnabled = enable
    }

    /**
     * Unlike enableInput, this also toggles both buttons and recolors the text.
     */
    fun enable(enable: Boolean) {
        rightView.isEnabled = enable
        rightView.setTextColor(
            if (enable) ContextCompat.getColor(
                context,
                R.color.ks_black
            ) else ContextCompat.getColor(context, R.color.ks_medium_grey)
        )
        addView.isEnabled = enable
        delView.isEnabled = enable
        if (enable) {
            delView.setBackgroundResource(currentDelBg)
            addView.setBackgroundResource(currentAddBg)
        } else {
            // Grays both buttons for display only. currentDelBg/currentAddBg keep the state-based
            // choice for re-enabling.
            delView.setBackgroundResource(R.drawable.border_gray_round_button)
            addView.setBackgroundResource(R.drawable.border_gray_round_button)
        }
    }

    fun setLeftText(text: String) {
        leftView.text = text
    }

    fun setCenterText(text: String) {
        centerView.text = text
    }

    private var listener: OnCounterViewListener? = null
    /**
     * Replaces any earlier listener. Only one can be attached.
     */
    fun setListener(listener: OnCounterViewListener) {
        this.listener = listener
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda that receives the new count.
     */
    fun interface OnCounterViewListener {
        fun counterNum(num: Int)
    }
}
