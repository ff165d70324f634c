/*
 * Builds a settings row with a label on the left and a horizontal group of two or three radio
 * buttons on the right, plus an optional 1dp divider at the bottom. The constructor reads the
 * label, its typeface style, the divider flag and the button texts from the ItemView attributes. A
 * third button exists only when rb3_text is given. User clicks are reported to up to three
 * independently set listeners: two report the first two buttons as a boolean, one of them with a
 * caller-set tag, and one reports any button as an index. setFirst and setSelect change the
 * checked state without notifying any listener.
 */
package com.ixrito.app.tools

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.ixrito.R

class ItemRadioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val rb1: RadioButton
    private val rb2: RadioButton
    /**
     * Null unless rb3_text is set; every use goes through a safe call.
     */
    private val rb3: RadioButton?
    private val leftTextView: TextView
    /**
     * The three listener slots are independent; a click notifies each one that is set.
     */
    private var mListener: ItemRadioGroupListener? = null
    private var mListener2: ItemRadioGroup2Listener? = null
    private var mListener3: ItemRadioGroupTagListener? = null
    /**
     * These defaults apply when the attribute is absent, because they are only overwritten by
     * non-null attribute values.
     */
    private var rb1Text = "是"
    private var rb2Text = "否"
    /**
     * Passed with every tag-listener call; it stays empty until setTag is called.
     */
    private var mTag = ""
    private var leftText: String? = null
    /**
     * Used as a Typeface style for setTypeface: 0 normal, 1 bold, 2 italic, 3 bold italic.
     */
    private var leftTextStyle = 0
    private var showLine = false
    private var rb3Text: String? = null

    init {

        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
            leftText = typeArray.getString(R.styleable.ItemView_left_text)
            leftTextStyle = typeArray.getInteger(R.styleable.ItemView_left_text_style, 0)
            showLine = typeArray.getBoolean(R.styleable.ItemView_show_line, false)
            typeArray.getString(R.styleable.ItemView_rb1_text)?.let {
                rb1Text = it
            }
            typeArray.getString(R.styleable.ItemView_rb2_text)?.let {
                rb2Text = it
            }
            typeArray.getString(R.styleable.ItemView_rb3_text)?.let {
                rb3Text = it
            }

            typeArray.recycle()
        }

        // The divider is inset 12dp on both sides and pinned to the bottom edge.
        if (showLine) {
            val swipeRefreshBar = View(context)
            swipeRefreshBar.setBackgroundColor(getColor(context, R.color.line))
            val swipeRefreshBarFlp = LayoutParams(LayoutParams.MATCH_PARENT, getDp(1f))
            swipeRefreshBarFlp.marginStart = getDp(12f)
            swipeRefreshBarFlp.marginEnd = getDp(12f)
            swipeRefreshBarFlp.gravity = Gravity.BOTTOM
            addView(swipeRefreshBar, swipeRefreshBarFlp)
        }

        leftTextView = TextView(context)
        leftTextView.gravity = Gravity.CENTER_VERTICAL
        leftTextView.setTypeface(null, leftTextStyle)
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        leftTextView.setTextColor(getColor(context, R.color.ks_black))
        val tvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        tvParams.marginStart = getDp(12f)
        addView(leftTextView, tvParams)
        leftText?.let {
            leftTextView.text = it
        }

        val rg = RadioGroup(context)
        rg.orientation = RadioGroup.HORIZONTAL
        val rgParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        rgParams.gravity = Gravity.END
        rgParams.marginEnd = getDp(12f)
        addView(rg, rgParams)

        // Generated ids give each button its own id, which RadioGroup uses to track the checked
        // child and keep only one checked.
        val rb1Id = View.generateViewId()
        rb1 = RadioButton(context)
        rb1.id = rb1Id
        rb1.setButtonDrawable(R.drawable.selector_mom_apply)
        // The leading space separates the text from the custom button drawable.
        rb1.text = " $rb1Text"
        // The first option starts checked. This is set before the button joins the group, and the
        // group records an already-checked child as its checked id.
        rb1.isChecked = true
        rg.addView(rb1, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        val rb2Id = View.generateViewId()
        rb2 = RadioButton(context)
        rb2.id = rb2Id
        rb2.setButtonDrawable(R.drawable.selector_mom_apply)
        rb2.text = " $rb2Text"
        rb2.isChecked = false
        val rb2Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        rb2Params.marginStart = getDp(23f)
        rg.addView(rb2, rb2Params)

        // The val is assigned exactly once in each branch, as Kotlin requires for a val set in
        // init.
        if (rb3Text != null) {
            val rb3Id = View.generateViewId()
            rb3 = RadioButton(context)
            rb3.id = rb3Id
            rb3.setButtonDrawable(R.drawable.selector_mom_apply)
            rb3.text = " $rb3Text"
            rb3.isChecked = false
            val rb3Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            rb3Params.marginStart = getDp(23f)
            rg.addView(rb3, rb3Params)
        } else {
            rb3 = null
        }

        // These are click listeners rather than checked-change listeners, so only user taps
        // notify. A tap on the first button sends true to both boolean listeners and index 0 to
        // the index listener.
        rb1.setOnClickListener {
            mListener?.selectFirst(true)
            mListener2?.selectItem(0)
            mListener3?.selectFirst(true, mTag)
        }

        rb2.setOnClickListener {
            mListener?.selectFirst(false)
            mListener2?.selectItem(1)
            mListener3?.selectFirst(false, mTag)
        }

        // The third button notifies only the index listener, since the boolean listeners can
        // express only two choices.
        rb3?.setOnClickListener {
            mListener2?.selectItem(2)
        }
    }

    /**
     * A String argument picks this overload over View.setTag(Object), so the value goes into mTag
     * and not into the view's own tag.
     */
    fun setTag(tag: String) {
        mTag = tag
    }

    /**
     * Touches only the first two buttons, so a third button keeps its state.
     */
    fun setFirst(isFirst: Boolean) {
        rb1.isChecked = isFirst
        rb2.isChecked = !isFirst
    }

    /**
     * Any other index is ignored; index 2 without a third button unchecks both buttons and checks
     * none.
     */
    fun setSelect(index: Int) {
        when (index) {
            0 -> {
                rb1.isChecked = true
                rb2.isChecked = false
                rb3?.isChecked = false
            }

            1 -> {
                rb1.isChecked = false
                rb2.isChecked = true
                rb3?.isChecked = false
            }

            2 -> {
                rb1.isChecked = false
                rb2.isChecked = false
                rb3?.isChecked = true
            }

            else -> {}
        }
    }

    /**
     * Passing null, the default, clears the listener.
     */
    fun setListener(listener: ItemRadioGroupListener? = null) {
        mListener = listener
    }

    fun setListener2(listener: ItemRadioGroup2Listener? = null) {
        mListener2 = listener
    }

    fun setListener3(listener: ItemRadioGroupTagListener? = null) {
        mListener3 = listener
    }

    /**
     * Toggles clickability and switches the label and both button texts between grey and black;
     * the third button is not changed.
     */
    fun enable(enable: Boolean) {
        rb1.isEnabled = enable
        rb2.isEnabled = enable
        if (!enable) {
            leftTextView.setTextColor(getColor(context, R.color.ks_medium_grey))
            rb1.setTextColor(getColor(context, R.color.ks_medium_grey))
            rb2.setTextColor(getColor(context, R.color.ks_medium_grey))
        } else {
            leftTextView.setTextColor(getColor(context, R.color.ks_black))
            rb1.setTextColor(getColor(context, R.color.ks_black))
            rb2.setTextColor(getColor(context, R.color.ks_black))
        }
    }

    /**
     * Changes only clickability and leaves the colours as they are, unlike enable.
     */
    fun canClick(click: Boolean) {
        rb1.isEnabled = click
        rb2.isEnabled = click
    }

    fun setLeftText(text: String) {
        leftTextView.text = text
    }

    /**
     * This overload lets styled text keep its spans.
     */
    fun setLeftText(text: CharSequence) {
        leftTextView.text = text
    }

    fun interface ItemRadioGroupListener {
        fun selectFirst(first: Boolean)
    }

    /**
     * A plain interface, so Kotlin callers must pass an object expression; the other two are fun
     * interfaces and accept lambdas.
     */
    interface ItemRadioGroup2Listener {
        fun selectItem(index: Int)
    }

    fun interface ItemRadioGroupTagListener {
        fun selectFirst(first: Boolean, tag: String)
    }
}
