/*
 * Provides a rounded image slot with two states: empty, with a centered add label, or filled, with
 * the picture and a top-right delete button. Tapping the label opens the album through PhotoUtils
 * with the optional crop setting, turns the returned Uri into a file path, decodes it into the
 * image and reports the path to the UploadImageListener. Tapping delete empties the slot and
 * reports null. Both taps are ignored while disabled, and the load and clear methods change state
 * without notifying the listener.
 */
package com.ixrito.app.tools

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.image.ImageManage

class UploadImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Passed unchanged to PhotoUtils.openAlbum; it is null until cropImg sets it.
     */
    private var crop: String? = null

    /**
     * Rounds all four corners of the image by 8f.dp.
     */
    private val model = ShapeAppearanceModel.builder()
        .setAllCorners(RoundedCornerTreatment())
        .setAllCornerSizes(8f.dp.toFloat())
        .build()

    private lateinit var imageView: ImageView
    private lateinit var addPic: TextView
    private lateinit var delPic: ImageView

    private var mListener: UploadImageListener? = null
    /**
     * Gates only the add and delete taps; the load and clear methods still work while this is
     * false.
     */
    private var isEnable: Boolean = true

    init {
        // Children are added in drawing order: the image at the bottom, then the label, then the
        // delete button on top.
        imageView = ShapeableImageView(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ks_bg))
            shapeAppearanceModel = model
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        addPic = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 11f.dp.toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.ks_medium_grey))
            setTopImage(context, "\n添加图片", R.drawable.ic_add_pic)
            setOnClickListener {
                if (!isEnable) return@setOnClickListener
                addPic()
            }
        }
        addView(addPic, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        delPic = ImageView(context).apply {
            setImageResource(R.drawable.ic_del_upload_img)
            setBackgroundResource(R.drawable.shape_black40_top_right_8rad)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = GONE
            setOnClickListener {
                if (!isEnable) return@setOnClickListener
                delPic()
                // Null tells the listener that the image was removed.
                mListener?.imagePath(null)
            }
        }
        // A 20f.dp square whose only gravity is END, so it sits in the top-end corner over the
        // image.
        addView(delPic, LayoutParams(20f.dp, 20f.dp).apply {
            gravity = Gravity.END
        })
    }

    /**
     * Unlike the delete button, this ignores isEnable and does not call the listener.
     */
    fun clear(){
        delPic()
    }

    /**
     * Changes only the empty-state label text; the slot's state and listeners stay as they are.
     */
    fun showUploadPayImage() {
        addPic.setTopImage(context, "\n添加付款截图", R.drawable.ic_add_pic)
    }

    fun showAddGeneralImage() {
        addPic.setTopImage(context, "\n添加图片", R.drawable.ic_add_pic)
    }

    fun showOrderingImage() {
        addPic.setTopImage(context, "\n添加下单截图", R.drawable.ic_add_pic)
    }

    fun isEnable(enable: Boolean) {
        isEnable = enable
    }

    fun cropImg(crop: String?) {
        this.crop = crop
    }

    /**
     * Switches to the filled state before the load starts, so the delete button shows even if the
     * load later fails.
     */
    fun loadRemoteImage(path: String) {
        delPic.visibility = VISIBLE
        addPic.visibility = GONE
        ImageManage.get(context).load(path).into(imageView)
    }

    fun loadLocalImage(path: String) {
        delPic.visibility = VISIBLE
        addPic.visibility = GONE
        // An empty path still leaves the view in the filled state, but keeps whatever bitmap it
        // already had.
        if (path.isEmpty()) return
        val bitmap = BitmapFactory.decodeFile(path)
        imageView.setScaleBitmap(bitmap)
    }

    private fun addPic() {
        // Requires the view's context to be an Activity; otherwise the cast throws
        // ClassCastException.
        PhotoUtils.openAlbum(context as Activity, crop, object : TakePhotoListener {
            override fun takeSuccess(uri: Uri) {
                val imgPath = URIPathHelper.getPath(this@UploadImageView.context as Activity, uri)
                // A Uri that can't be resolved to a path shows a toast, and the listener is not
                // called.
                if (imgPath.isNullOrEmpty()) {
                    showToast("选取照片失败")
                    return
                }
                // The image loads before the listener gets the path, so the callback sees the slot
                // already filled.
                loadLocalImage(imgPath)
                mListener?.imagePath(imgPath)
            }

            override fun takeFailure(reason: String) {
                showToast("error: $reason")
            }
        })
    }

    /**
     * Clears only the display. The crop setting, enabled flag and listener all stay as they are.
     */
    private fun delPic() {
        delPic.visibility = GONE
        addPic.visibility = VISIBLE
        imageView.setImageBitmap(null)
    }

    fun setListener(listener: UploadImageListener) {
        mListener = listener
    }

    /**
     * Being a fun interface, it lets callers pass a lambda. The path is null when the image is
     * removed.
     */
    fun interface UploadImageListener {
        fun imagePath(path: String?)
    }
}
