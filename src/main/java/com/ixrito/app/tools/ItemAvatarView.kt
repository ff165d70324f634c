/*
 * Builds a settings-style row in code, with a text label on the left, a circular avatar and an
 * arrow on the right, and an optional divider along the bottom. The constructor reads the label
 * text and the divider flag from XML attributes once, then adds the children to the FrameLayout in
 * order. The divider flag is checked only at construction, so later changes have no effect.
 * Callers load a picture into the avatar with setAvatar, using a path or a Uri, or reach the image
 * view through getAvatar.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.utilities.image.ImageManage

class ItemAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * leftText is null when no attributes are given or the label attribute is absent, and the
     * label then stays empty.
     */
    private var leftText: String?
    private var showLine = false
    /**
     * RelativeCornerSize of 0.5 makes each corner radius half the view's side, so a 56-by-56
     * avatar becomes a full circle.
     */
    private val model = ShapeAppearanceModel.builder()
        .setAllCorners(RoundedCornerTreatment())
        .setAllCornerSizes(RelativeCornerSize(.5f))
        .build()
    private val rightView: ShapeableImageView

    init {
        // đọc attrs của R.styleable.ItemView
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
            leftText = ta.getString(R.styleable.ItemView_left_text)
            showLine = ta.getBoolean(R.styleable.ItemView_show_line, false)
            // The TypedArray is recycled once both values are read; showLine keeps its default of
            // false when attrs is null.
            ta.recycle()
        }else {
            leftText = null
        }
        val leftView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(ContextCompat.getColor(context, R.color.black_title))
        }
        val leftParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            marginStart = getDp(12f)    // cách mép trái 12dp
        }
        addView(leftView, leftParams)
        leftText?.let { leftView.text = it }
        // rightView is a non-null val, so it must be assigned here in init; it shows the default
        // user drawable until setAvatar loads a picture.
        rightView = ShapeableImageView(context).apply {
            setImageResource(R.drawable.ic_default_user)
            shapeAppearanceModel = model // gán bo tròn
        }
        val rightParams = LayoutParams(getDp(56f), getDp(56f)).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = getDp(26f)    // cách mép phải 26dp
        }
        addView(rightView, rightParams)
        // The arrow and the avatar both anchor to the end, and the arrow's smaller end margin of
        // 12 against the avatar's 26 places it to the right of the avatar.
        val arrow = ImageView(context).apply {
            setImageResource(R.drawable.ic_arrow_right)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        val arrowParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.END
            marginEnd = getDp(12f)
        }
        addView(arrow, arrowParams)
        // The divider is added last, so it draws over the other children at the bottom edge.
        if (showLine){
            val line = View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.line))
            }
            val lineParams = LayoutParams(
                LayoutParams.MATCH_PARENT, getDp(1f)
            ).apply {
                gravity = Gravity.BOTTOM
                marginStart = getDp(12f)
                marginEnd = getDp(12f)
            }
            addView(line, lineParams)
        }
    }
    fun getAvatar(): ShapeableImageView = rightView
    /**
     * Both overloads show the default user drawable while loading and when loading fails.
     */
    fun setAvatar(path: String) {
        ImageManage.get(context).load(path)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user).into(rightView)
    }
    fun setAvatar(uri: Uri){
        ImageManage.get(context).load(uri)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user).into(rightView)
    }
}
