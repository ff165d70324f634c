/*
 * Copies the file at filePath into the album under filename and reports by toast whether
 * copyToAlbum returned a Uri (success) or null (failure).
 */
package com.ixrito.app.activity

import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.copyToAlbum
import java.io.File

/**
 * 保存图片到相册
 */
internal fun SaveFileToAlbumAction(
    filePath: String,
    activity: MemberDetailsActivity,
    filename: String
) {

    val uri = File(filePath).copyToAlbum(activity, filename, null)
    if (uri != null) {
        showToast("图片保存成功")
    } else {
        showToast("图片保存失败")
    }
}
