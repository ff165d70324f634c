/*
 * Shows a group notice with its date, scrollable text and an optional thumbnail that opens full
 * screen. The data-taking show calls the base show first so onCreate builds the binding, then
 * fills the views. Tapping the thumbnail asks ImageManage for a local path for the image URL and
 * opens a FullImageViewDialog whose download button reports that path and the notice's filename to
 * the listener.
 */
package com.ixrito.app.tools

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.DialogGroupNoticeBinding

class GroupNoticeDialog(context: Context): Dialog(context) {

    private lateinit var binding: DialogGroupNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_group_notice, null, false)
        // Lets long content scroll inside its own view.
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        binding.yesButton.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }

    fun show(filename: String, date: String, content: String, imagePath: String?, listener: GroupNoticeListener) {
        (context as? Activity)?.let {
            if (it.isFinishing) {
                return
            }
        }
        // Must come before the binding is used: it triggers onCreate, which sets binding.
        show()
        binding.date.text = date
        binding.content.text = content
        imagePath?.let { path ->
            binding.image.visibility = View.VISIBLE
            // For example, base URL B and path n/1.jpg give B/n/1.jpg.
            val url = "${SharedPreferencesUtil.getOSSBaseUrl()}/$path"
            ImageManage.get(context)
                    .load(url)
                    .error(R.drawable.img_place_holder)
                    .placeholder(R.drawable.img_place_holder)
                    .into(binding.image)
            binding.image.setOnClickListener {
                // A null or empty resolved path opens nothing.
                ImageManage.get(context).getImagePathFromUrl(url)?.let { imagePath ->
                    if (imagePath.isNotEmpty()) {
                        FullImageViewDialog(context).apply {
                            showImage(imagePath)
                            download {
                                listener.groupNoticeDownload(imagePath, filename)
                            }
                        }
                    }
                }
            }
        }
        // Clears the default dialog background so only the layout's own drawing shows.
        window?.decorView?.setBackgroundColor(0)
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface GroupNoticeListener {
        fun groupNoticeDownload(path: String, filename: String)
    }

}
