/*
 * Deferred action copying the file at the given path into the album under the given name; a
 * returned URI toasts success, null failure.
 */
package com.ixrito.app.activity

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.copyToAlbum

import java.io.File

class SaveFileToAlbum(
    private val filePath: String,
    private val activity: GroupDetailActivity,
    private val filename: String
) : () -> Unit {
    override fun invoke() {
        val uri = File(filePath).copyToAlbum(activity, filename, null)
        if (uri != null) {
            showToast("图片保存成功")
        } else {
            showToast("图片保存失败")
        }
    }
}
