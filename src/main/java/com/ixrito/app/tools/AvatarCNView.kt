/*
 * Shows a user avatar either as a circular image or as a colored initial letter. Both children are
 * stacked full size in a frame, and only one is visible at a time. setData picks the mode from the
 * URL. An empty URL shows the name's first character over a tinted background. Any other URL is
 * loaded as an image from the stored base URL plus the path. setOverData reuses the text child to
 * show a count in bold, in orange or grey.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage

class AvatarCNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * A relative corner size of 0.5 rounds each corner by half the view's side, which turns a
     * square view into a circle.
     */
    private val model =
        ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(RelativeCornerSize(0.5f)).build()

    private var avatarView: ShapeableImageView = ShapeableImageView(context)
    private var cnView: TextView = TextView(context)

    init {
        avatarView.setImageResource(R.drawable.ic_default_user)
        avatarView.shapeAppearanceModel = model
        addView(
            avatarView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        cnView.gravity = Gravity.CENTER
        cnView.setTextColor(context.getColor(R.color.ks_white))
        // The text child starts hidden, so the default image shows until setData or setOverData is
        // called.
        cnView.visibility = GONE
        addView(
            cnView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    fun setImageResource(resId: Int) {
        avatarView.setImageResource(resId)
    }

    fun showDefaultAvatar() {
        avatarView.visibility = VISIBLE
        cnView.visibility = GONE
        avatarView.setImageResource(R.drawable.ic_default_user)
    }

    fun setData(avatarUrl: String?, userName: String?, rgb: List<Int>?) {
        // Only a list of exactly three values is used, as red, green and blue. A null list or one
        // of any other size gets a generated color instead.
        val color = if (rgb?.size == 3) {
            Color.rgb(rgb[0], rgb[1], rgb[2])
        } else {
            Utils.generateColor()
        }
        setData(avatarUrl, userName, color)
    }

    fun setData(avatarUrl: String?, userName: String?, colorInt: Int?) {
        if (avatarUrl.isNullOrEmpty()) {
            avatarView.visibility = GONE
            cnView.visibility = VISIBLE
            cnView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                13f.dp.toFloat()
            )
            cnView.typeface = Typeface.DEFAULT
            // A null or empty name falls back to a space, so first() below always has a character
            // to take.
            val cnViewUsername = userName?.ifEmpty { " " } ?: " "
            val cnColor = colorInt ?: 0
            cnView.setBackgroundResource(R.drawable.border_avatar_bg)
            cnView.background.setColorFilter(cnColor, PorterDuff.Mode.SRC_ATOP)
            cnView.text = cnViewUsername.first().toString()
            cnView.setTextColor(context.getColor(R.color.ks_white))
        } else {
            avatarView.visibility = VISIBLE
            cnView.visibility = GONE
            // Adds a leading slash when it is missing, so "a.png" becomes "/a.png" while "/a.png"
            // is kept before joining it to the base URL.
            val icon = if (avatarUrl.startsWith("/")) avatarUrl else "/$avatarUrl"
            ImageManage.get(context)
                .load(SharedPreferencesUtil.getOSSBaseUrl() + icon)
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(avatarView)
        }
    }

    fun setOverData(overCount: String, isPageOver: Boolean) {
        avatarView.visibility = GONE
        cnView.visibility = VISIBLE
        cnView.text = overCount
        cnView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            10f.dp.toFloat()
        )
        cnView.typeface = Typeface.DEFAULT_BOLD
        cnView.setTextColor(context.getColor(if (isPageOver) R.color.ks_orange else R.color.ks_medium_grey))
    }
}
