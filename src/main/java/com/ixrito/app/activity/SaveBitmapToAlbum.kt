/*
 * Deferred action saving a bitmap to the album under the given name; a returned URI shows a
 * success toast, null a failure toast.
 */
package com.ixrito.app.activity

import android.graphics.Bitmap

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.saveToAlbum

class SaveBitmapToAlbum(
    private val bitmap: Bitmap,
    private val activity: GroupDetailActivity,
    private val filename: String
) :
    () -> Unit {
    override fun invoke() {
        val uri = bitmap.saveToAlbum(activity, filename, null, 100)
        if (uri != null) {
            showToast("图片保存成功")
        } else {
            showToast("图片保存失败")
        }
    }
}
