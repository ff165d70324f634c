/*
 * Shows one image full screen in a dialog that closes when the image is tapped. The binding is
 * created in onCreate, which runs on the first show, so showImage shows the dialog before setting
 * the image source, and upload and download only wire buttons on the layout already built.
 */
package com.ixrito.app.tools

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.davemorrissey.labs.subscaleview.ImageSource
import com.ixrito.R
import com.ixrito.databinding.DialogFullImageBinding

class FullImageViewDialog(context: Context): Dialog(context) {

    /**
     * Set in onCreate; reading it before the first show throws, because it is lateinit.
     */
    private lateinit var binding: DialogFullImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_full_image, null, false)
        setContentView(binding.root)
        binding.image.setOnClickListener { dismiss() }
    }

    override fun show() {
        (context as? Activity)?.let {
            // Returns without showing when the context is an Activity that is finishing; other
            // contexts are shown without this check.
            if (it.isFinishing) {
                return
            }
        }
        super.show()
        // Size and decor are changed after super.show so the dialog fills the screen with a
        // transparent, unpadded frame instead of the default dialog box.
        window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            with(window.decorView) {
                setBackgroundColor(0)
                setPadding(0, 0, 0, 0)
            }
        }
    }

    fun showImage(path: String) {
        this.show()
        binding.image.setImage(ImageSource.uri(path))
    }

    fun showImage(drawableId: Int) {
        this.show()
        binding.image.setImage(ImageSource.resource(drawableId))
    }

    fun upload(clickListener: View.OnClickListener? = null) {
        binding.upload.visibility = View.VISIBLE
        // A null listener leaves the button visible but makes taps do nothing.
        binding.upload.setOnClickListener { clickListener?.onClick(it) }
    }

    fun download(clickListener: View.OnClickListener) {
        // Unlike upload, this leaves the button's visibility as the layout sets it.
        binding.download.setOnClickListener { clickListener.onClick(it) }
    }

}
