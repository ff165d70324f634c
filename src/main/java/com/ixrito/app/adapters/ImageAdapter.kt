/*
 * Binds Banner items to a carousel from the banner library and builds each page in code. Each page
 * is a frame holding a rounded image that fills it, plus a 40dp bold title strip pinned to the
 * bottom. BannerViewHolder finds the two children again by their "image" and "text" tags, so the
 * tags set in onCreateHolder must match those lookups. onBindView loads the image through
 * ImageManage, with a placeholder used while loading and on failure. It also sets the title and
 * sends page clicks to the listener passed in.
 */
package com.ixrito.app.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.data.Banner
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.image.ImageManage
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(
    mDatas: List<Banner>,
    private val listener: (banner: Banner) -> Unit,
) : BannerAdapter<Banner, ImageAdapter.BannerViewHolder>(mDatas) {

    /**
     * Built once and shared by every image view, with 8dp corners turned into pixels by getDp.
     */
    private val model: ShapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(getDp(8f).toFloat())
        .build()

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val content = FrameLayout(parent.context)
        val imageView = ShapeableImageView(parent.context).apply {
            tag = "image"
            shapeAppearanceModel = model
            // -1 is MATCH_PARENT for both sides, so the image covers the whole page.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.CENTER_CROP//控件缩放方式赋值，设置图片的缩放方式
        }
        val textView = TextView(parent.context).apply {
            tag = "text"
            setBackgroundResource(R.drawable.shape_banner_shadow)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(R.color.white_87.toColorValue())
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTypeface(null, Typeface.BOLD)
            setPadding(getDp(15f), 0, 0, 0)
            // The strip is full width and 40dp tall. Bottom gravity keeps it over the lower edge
            // of the image.
            layoutParams = FrameLayout.LayoutParams(-1, getDp(40f)).apply {
                gravity = Gravity.BOTTOM//下对齐
            }
        }
        content.addView(imageView)
        content.addView(textView)
        content.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return BannerViewHolder(content)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: Banner,
        position: Int,
        size: Int
    ) {
        holder?.imageView?.let { view ->
            ImageManage.get(view.context).load(data.imageUrl)
                .placeholder(R.drawable.img_place_holder)
                .error(R.drawable.img_place_holder)
                .into(view)
        }
        // The lambda captures this bind's Banner, so a reused holder always reports the banner it
        // currently shows.
        holder?.itemView?.setOnClickListener { listener(data) }
        // When title is null the text is left as it was, so a reused holder keeps whatever text it
        // last showed.
        data.title?.let {
            holder?.textView?.text = it
        }
    }

    inner class BannerViewHolder(val view: FrameLayout) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both lookups succeed because onCreateHolder adds both tagged children before it builds
         * the holder.
         */
        var textView: TextView = view.findViewWithTag("text")
        var imageView: ImageView = view.findViewWithTag("image")
    }

}
