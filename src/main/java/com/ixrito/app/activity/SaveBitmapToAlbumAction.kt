/*
 * Writes the bitmap to the album under filename through saveToAlbum and shows a success toast when
 * a Uri comes back, otherwise a failure toast.
 */
package com.ixrito.app.activity

import android.graphics.Bitmap
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.saveToAlbum

/**
 * 保存bitmap到相册
 */
internal fun SaveBitmapToAlbumAction(
    bitmap: Bitmap,
    activity: MemberDetailsActivity,
    filename: String
) {

    val uri = bitmap.saveToAlbum(activity, filename, null, 100)
    if (uri != null) {
        showToast("图片保存成功")
    } else {
        showToast("图片保存失败")
    }
}
