/*
 * Builds a list row with a title on the left, a right-hand text with an arrow, and below them a
 * strip of round avatars, each with a name label under it. The constructor builds the header views
 * from the left_text and right_text attributes. setData rebuilds the avatar strip as alternating
 * avatar and label children; applySizes depends on that order. onMeasure works out the avatar size
 * from the measured width and, when the size changes, pushes it into those children through
 * applySizes and measures again. It then sets the final height, which depends on whether the last
 * setData call received any images.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.utilities.image.ImageManage

class ItemImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kept as a field because setText changes it later; the left text view is local since only the
     * attribute ever sets it.
     */
    private val rightTextView: TextView
    private var leftText: String? = null
    private var rightText: String? = null
    private val model: ShapeAppearanceModel
    private val imageContainer: FrameLayout
    /**
     * Caps the avatar count: setData takes at most this many, and onMeasure always divides the
     * width by it, so each slot has the same size whether one image or six are shown.
     */
    private val itemCount = 6
    /**
     * Holds the full size of the last list passed to setData, not the capped count, and is only
     * used to choose between the collapsed and expanded height.
     */
    private var imageCount = 0
    /**
     * Avatar edge in pixels, set in onMeasure; it is 0 until the first measure, so views that
     * setData adds before then start at zero size until onMeasure applies the real value.
     */
    private var imageSize = 0

    init {
        // One model is shared by every avatar; a relative corner size of 0.5 of the shorter side
        // turns a square view into a circle.
        model = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()

        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
            leftText = typeArray.getString(R.styleable.ItemView_left_text)
            rightText = typeArray.getString(R.styleable.ItemView_right_text)

            typeArray.recycle()
        }
        val leftTextView = TextView(context)
        leftTextView.gravity = Gravity.BOTTOM
        leftTextView.setTypeface(null, Typeface.NORMAL)
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        leftTextView.setTextColor(getColor(context, R.color.black_title))
        val tvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvParams.marginStart = getDp(12f)
        tvParams.topMargin = getDp(12f)
        tvParams.bottomMargin = getDp(12f)
        addView(leftTextView, tvParams)
        // A missing attribute leaves the text view empty.
        leftText?.let {
            leftTextView.text = it
        }

        rightTextView = TextView(context)
        rightTextView.gravity = Gravity.BOTTOM
        rightTextView.setTypeface(null, Typeface.NORMAL)
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        rightTextView.setTextColor(getColor(context, R.color.gray_text_2))
        val rtvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        rtvParams.gravity = Gravity.END
        rtvParams.marginEnd = getDp(26f)
        rtvParams.topMargin = getDp(12f)
        rtvParams.bottomMargin = getDp(12f)
        addView(rightTextView, rtvParams)
        rightText?.let {
            rightTextView.text = it
        }

        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_arrow_right)
        // The arrow is 42dp tall, matching the top margin of imageContainer, so the header takes
        // the top 42dp and the avatars start below it.
        val imageParams = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(42f))
        imageParams.gravity = Gravity.END
        imageParams.marginEnd = getDp(12f)
        addView(imageView, imageParams)

        imageContainer = FrameLayout(context)
        val mParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mParams.topMargin = getDp(42f)
        addView(imageContainer, mParams)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass supplies measuredWidth, which the size calculation needs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Split the row width into itemCount equal avatars with 20dp gaps between them
        val totalSpace = measuredWidth - getDp(24f)
        val spaceForText = getDp(20f) * (itemCount - 1)
        val availableWidth = totalSpace - spaceForText
        // With measuredWidth 1080, getDp(24f) = 72 and getDp(20f) = 60: 1008 - 300 = 708, and 708
        // / 6 = 118 px, with integer division dropping any remainder.
        val newSize = availableWidth / itemCount
        // Children are resized and measured again only when the size changes; otherwise the first
        // pass stands.
        if (newSize != imageSize) {
            imageSize = newSize
            applySizes()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Shows the 42dp header alone when there are no images, otherwise 82dp plus one avatar
        // edge to fit the avatar and its label; with imageSize 118 and getDp(82f) = 246 the height
        // is 364.
        setMeasuredDimension(measuredWidth, if (imageCount == 0) getDp(42f) else getDp(82f) + imageSize)
    }

    fun setText(text: String) {
        rightTextView.text = text
    }

    // Re-applies imageSize to avatars (even child indices) and labels (odd child indices).
    private fun applySizes() {
        for (i in 0 until imageContainer.childCount) {
            // Each avatar and label pair shares a slot: children 4 and 5 are the avatar and label
            // of slot 2.
            val index = i / 2
            val params = imageContainer.getChildAt(i).layoutParams as LayoutParams
            if (i % 2 == 0) {
                params.width = imageSize
                params.height = imageSize
                // With getDp(12f) = 36 and a 178 px slot step (118 + 60), avatar 2 starts at 36 +
                // 356 = 392.
                params.marginStart = getDp(12f) + (imageSize + getDp(20f)) * index
            } else {
                // The label is 8dp wider than the avatar and starts 4dp further left, so it
                // overhangs the avatar by 4dp on each side. Its top margin places it below the
                // avatar's 4dp top margin, the avatar itself and the avatar's 6dp bottom margin.
                params.width = imageSize + getDp(8f)
                params.topMargin = imageSize + getDp(6f) + getDp(4f)
                params.marginStart = getDp(8f) + (imageSize + getDp(20f)) * index
            }
        }
        // Marks the container stale so the second super.onMeasure in onMeasure measures it again
        // with the new params.
        imageContainer.forceLayout()
    }

    fun setData(images: List<String>, userNames: List<String>) {
        imageCount = images.size
        // Clearing first means each call replaces the strip rather than appending to it.
        imageContainer.removeAllViews()
        // Sizes come from imageSize as set by the latest measure pass and are updated when it
        // changes. Images beyond the first itemCount are dropped.
        images.take(itemCount).forEachIndexed { index, url ->
            val imageView = ShapeableImageView(context)
            // The default drawable shows at once and is also passed as the placeholder and error
            // image, so a slot never stays blank while a URL loads or fails.
            imageView.setImageResource(R.drawable.ic_default_user)
            imageView.shapeAppearanceModel = model

            val otherParams = LayoutParams(imageSize, imageSize)
            otherParams.topMargin = getDp(4f)
            otherParams.bottomMargin = getDp(6f)
            otherParams.marginStart = (getDp(12f) + imageSize * index + getDp(20f) * index)
            ImageManage.get(context).load(url).error(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user).into(imageView)
            imageContainer.addView(imageView, otherParams)

            val textView = TextView(context)
            // A missing name gives an empty label, so every avatar still gets a label and the
            // avatar and label alternation that applySizes relies on holds.
            textView.text = if(userNames.size>index)userNames[index]else ""
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            textView.setTextColor(getColor(context, R.color.ks_black))
            val o2Params = LayoutParams(imageSize + getDp(8f), LayoutParams.WRAP_CONTENT)
            o2Params.topMargin = imageSize + getDp(6f) + getDp(4f)
            o2Params.bottomMargin = getDp(10f)
            // This is the same as getDp(8f) + (imageSize + 20dp) * index, the formula applySizes
            // uses for labels.
            o2Params.marginStart = (getDp(8f) + (imageSize + getDp(8f)) * index + getDp(12f) * index)
            imageContainer.addView(textView, o2Params)
        }
        postInvalidate()
    }
}
