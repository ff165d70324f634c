/*
 * Wraps one album save as a zero-argument function, so the caller can hand it off and run it
 * later; each invoke() reads imageUrl as a file path, copies it using the GoodsDetails2Activity as
 * context, and picks one of two toasts.
 */
package com.ixrito.app.activity

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.copyToAlbum
import java.io.File
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Copies the file at imageUrl (a local path) into the album under imageName, then reports the
 * outcome in a toast.
 */
internal class BigImageWriteAction(private val imageUrl: String,
                         private val context: GoodsDetails2Activity,
                         private val imageName: String): Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        val file = File(imageUrl)
        val uri = file.copyToAlbum(context, imageName, null)
        // A null uri from copyToAlbum is treated as failure.
        if (uri != null) {
            showToast("图片保存成功")
        } else {
            showToast("图片保存失败")
        }
    }
}
