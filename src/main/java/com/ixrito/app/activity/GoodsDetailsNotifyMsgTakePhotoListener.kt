/*
 * Receives the chosen photo for the next-stage dialog. It resolves the Uri to a file path, stores
 * the path in the shared Ref cell, decodes the file into the dialog's image view and switches the
 * picture button to a change icon. A Uri that cannot be resolved, or a failed pick, only shows a
 * toast.
 */
package com.ixrito.app.activity

import android.graphics.BitmapFactory
import android.net.Uri
import com.ixrito.R
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.tools.setScaleBitmap
import com.ixrito.app.tools.setTopImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.databinding.DialogNextStageBinding
import kotlin.jvm.internal.Ref

class GoodsDetailsNotifyMsgTakePhotoListener(private val activity: GoodsDetailsActivity,
                                             private val imgPath: Ref.ObjectRef<String?>,
                                             private val dialogBinding: DialogNextStageBinding) :
    TakePhotoListener {

    override fun takeSuccess(uri: Uri) {

        val path: String? = URIPathHelper.getPath(activity, uri)
        // Returning before the Ref is written means a bad pick keeps any earlier path.
        if (path.isNullOrEmpty()) {
            showToast("选择图片错误")
            return
        }

        // 图片路径
        imgPath.element = path

        // 设置图片
        val dialogStageImage = dialogBinding.dialogStageImage
        // The bitmap is decoded from the stored path with no sampling options.
        val bitmap = BitmapFactory.decodeFile(imgPath.element)
        dialogStageImage.setScaleBitmap(bitmap)

        // 设置更换图片按钮
        val dialogStagePic = dialogBinding.dialogStagePic
        setTopImage(dialogStagePic, activity, "", R.drawable.icon_change_white)

    }

    override fun takeFailure(reason: String) {
        showToast("error: $reason")
    }

}
