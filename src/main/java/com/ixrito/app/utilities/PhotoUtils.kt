/*
 * Gets one image from the camera or the gallery, optionally cropped, and reports it to a
 * TakePhotoListener. Each entry first passes through PermissionUtils. Only once the permission is
 * held is the listener saved in mCallback and the UTakePhoto flow started. With no crop ratio, the
 * first returned URI goes straight to the listener. With a ratio, a crop activity is launched with
 * request code 333, and the host Activity must forward onActivityResult here to deliver the
 * cropped result. mCallback and mTmpUri are shared by all calls, so a newer request replaces the
 * earlier listener and output URI.
 */
package com.ixrito.app.utilities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.utilities.utakephoto.crop.CropActivity
import com.ixrito.app.utilities.utakephoto.exception.TakeException
import com.ixrito.app.utilities.utakephoto.manager.ITakePhotoResult
import com.ixrito.app.utilities.utakephoto.manager.UTakePhoto
import com.ixrito.app.utilities.utakephoto.utils.IntentUtils
import com.ixrito.app.utilities.utakephoto.utils.TUriUtils

/**
 * 图片剪切处理
 */
object PhotoUtils {

    /**
     * 回调函数
     */
    private var mCallback: TakePhotoListener? = null
    /**
     * uri临时变量
     */
    private var mTmpUri: Uri? = null

    /**
     * 拍照或打开相册
     * @param activity Activity
     * @param isCamera Boolean
     * @param crop String?
     * @param callback TakePhotoListener?
     */
    fun open(activity: Activity, isCamera: Boolean, crop: String? = null, callback: TakePhotoListener? = null) {
        if (isCamera) { // true 为开启相机
            openCamera(activity, crop, callback)
        } else openAlbum(activity, crop, callback) // 开启相册
    }

    /**
     * 拍照
     * @param activity Activity
     * @param crop String?
     * @param callback TakePhotoListener?
     */
    fun openCamera(activity: Activity, crop: String? = null, callback: TakePhotoListener? = null) {
        PermissionUtils.cameraPermission(activity) {
            // Set inside the permission callback, so while the permission is refused the earlier
            // listener stays in place.
            mCallback = callback
            uTakePhoto(activity, true, crop)
        }
    }

    /**
     * 打开相册
     * @param activity Activity
     * @param crop String?
     * @param callback TakePhotoListener?
     */
    fun openAlbum(activity: Activity, crop: String? = null, callback: TakePhotoListener? = null) {
        PermissionUtils.readPermission(activity) {
            mCallback = callback
            uTakePhoto(activity, false, crop)
        }
    }

    /**
     * 照片
     * @param activity Activity
     * @param isCamera Boolean
     * @param crop String?
     */
    private fun uTakePhoto(activity: Activity, isCamera: Boolean, crop: String? = null) {
        UTakePhoto.with(activity).apply {
            if (isCamera) openCamera() else openAlbum()
        }.build(object : ITakePhotoResult {
            override fun takeSuccess(uriList: List<Uri>?) {
                // Without a crop ratio the first URI is the result. A null list or a null first
                // item falls through to takeFailure.
                if (crop.isNullOrEmpty()) {
                    uriList?.let {
                        it[0]?.let {
                            mCallback?.takeSuccess(it)
                            return
                        }
                    }
                    mCallback?.takeFailure("uriList: $uriList")
                } else { // 启动图片剪切
                    uriList?.get(0)?.let {
                        startCrop(activity, crop, it)
                        return
                    }
                    mCallback?.takeFailure("crop uriList: $uriList")
                }
            }
            override fun takeFailure(ex: TakeException?) {
                mCallback?.takeFailure("take failed: ${ex?.getExceptopnType()} : ${ex?.message ?: ""}")
            }
            // Cancelling reports nothing to the listener.
            override fun takeCancel() { /*NO-OP*/ }
        })
    }

    /**
     * 开启图片剪切
     * @param activity Activity
     * @param crop String 宽高比，格式为 "x:y"
     * @param takePhotoUri Uri
     */
    private fun startCrop(activity: Activity, crop: String, takePhotoUri: Uri) {
        // Ratio parsing: "16:9" gives aspectX 16 and aspectY 9. Text without exactly one colon
        // keeps both at -1.
        var width = -1; var height = -1
        crop.split(":").let {
            if (it.size == 2) {
                val aspectXStr = it[0]
                val aspectYStr = it[1]
                width = aspectXStr.toInt()
                height = aspectYStr.toInt()
            }
        }
        // Kept in mTmpUri so that onActivityResult can report where the crop output was written.
        mTmpUri = TUriUtils.getTempSchemeUri(activity)
        val intent = Intent()
        intent.setDataAndType(takePhotoUri, "image/*")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTmpUri)
        intent.putExtra("aspectX", width)
        intent.putExtra("aspectY", height)
        // Availability is checked on the implicit data-and-type intent, before setClass turns it
        // into an explicit CropActivity intent.
        if (IntentUtils.intentAvailable(activity, intent)) {
            intent.setClass(activity, CropActivity::class.java)
            activity.startActivityForResult(intent, 333) // 剪切请求码
        } else mCallback?.takeFailure("没有匹配到裁切图片的Intent")
    }

    /**
     * 剪切结果回调
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            333 -> {
                // A cancelled crop or a null data Intent produces no callback at all.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // From API 29 the result is the URI created in startCrop. Below that, the URI
                    // carried in the result Intent is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mTmpUri != null) mCallback?.takeSuccess(mTmpUri!!)
                        else mCallback?.takeFailure("take crop uri is null!")
                    } else {
                        data.data?.let { mCallback?.takeSuccess(it) } ?: run {
                            mCallback?.takeFailure("take crop data is null!")
                        }
                    }
                }
            }
        }
    }

}
