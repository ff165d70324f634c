package com.ixrito.app.activity

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.copyToAlbum
import java.io.File
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Copies the file at path into the album under fileName, then reports the outcome in a toast.
 */
internal class SaveBigImageLambda(private val path: String,
                         private val activity: GoodsDetails2Activity,
                         private val fileName: String): Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        val file = File(path)
        val uri = file.copyToAlbum(activity, fileName, null)
        // A null uri from copyToAlbum is treated as failure.
        if (uri != null) {
            showToast("图片保存成功")
        } else {
            showToast("图片保存失败")
        }
    }
}
