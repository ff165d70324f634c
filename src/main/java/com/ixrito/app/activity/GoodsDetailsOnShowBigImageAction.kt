/*
 * Saves the image file at a path into the device album under the given file name and reports
 * success or failure in a toast.
 */
package com.ixrito.app.activity

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.copyToAlbum
import java.io.File

internal class GoodsDetailsOnShowBigImageAction(
    private val path: String,
    private val activity: GoodsDetailsActivity,
    private val fileName: String
) : () -> Unit {

    override fun invoke() {

        val uri = copyToAlbum(File(path), activity, fileName, null)
        // A null Uri from copyToAlbum is treated as a failed save.
        if (uri != null) {
            showToast("图片保存成功")
        } else {
            showToast("图片保存失败")
        }

    }
}
