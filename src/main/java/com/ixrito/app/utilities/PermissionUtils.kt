/*
 * Wraps Android runtime permission checks so that a caller passes one callback per permission. If
 * the permission is already held, the callback runs at once. Otherwise the system request is made
 * and the callback waits in the shared mCallback slot. The host Activity must forward its
 * onRequestPermissionsResult here. There the request code picks the text shown when the user
 * refuses, and the refusal dialog offers a shortcut to the app's settings page. Because one slot
 * holds the pending callback, starting a second request before the first is answered replaces the
 * first callback.
 */
package com.ixrito.app.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixrito.R
import com.ixrito.app.tools.toResString
import com.ixrito.app.view.DoubleBtnWithContentDialog

/**
 * 申请权限工具类
 */
object PermissionUtils {

    /**
     * 权限申请回调
     */
    private var mCallback: (() -> Unit)? = null

    /**
     * 读取权限回调code
     */
    private const val RESULT_CODE_READ_EXTERNAL = 0b100000001
    /**
     * 写入权限回调code
     */
    private const val RESULT_CODE_WRITE_EXTERNAL = 0b100000010
    /**
     * 相机权限回调code
     */
    private const val RESULT_CODE_OPEN_CAMERA = 0b100000011
    /**
     * 读取短信权限回调code
     */
    private const val RESULT_CODE_READ_SMS = 0b100000100
    /**
     * 高版本读取图片权限回调code
     */
    private const val RESULT_CODE_READ_MEDIA_IMAGES = 0b100000101

    /**
     * 短信权限申请，已授权直接回调
     * @param callback 回调方法
     */
    fun smsPermission(context: Context, callback: () -> Unit) {
        // Stored before the check so that, if the system dialog is needed, the later result can
        // still reach this callback.
        this.mCallback = callback
        permission(context, Manifest.permission.READ_SMS, RESULT_CODE_READ_SMS, callback)
    }

    /**
     * 权限申请
     * @param callback 回调方法
     */
    fun readPermission(context: Context, callback: () -> Unit) {
        this.mCallback = callback
        // API 33 and above ask for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. Both
        // branches use the read request code, so a refusal shows the read text.
        if (Build.VERSION.SDK_INT < 33) {
            permission(context, Manifest.permission.READ_EXTERNAL_STORAGE, RESULT_CODE_READ_EXTERNAL, callback)
        } else {
            permission(context, Manifest.permission.READ_MEDIA_IMAGES, RESULT_CODE_READ_EXTERNAL, callback)
        }
    }

    /**
     * 权限申请
     * @param callback 回调方法
     */
    fun writePermission(context: Context, callback: () -> Unit) {
        // From API 30 the callback runs with no check or request, and mCallback keeps whatever an
        // earlier request stored.
        if (Build.VERSION.SDK_INT >= 30) callback.invoke()
        else {
            this.mCallback = callback
            permission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, RESULT_CODE_WRITE_EXTERNAL, callback)
        }
    }

    /**
     * 权限申请
     * @param callback 回调方法
     */
    fun cameraPermission(context: Context, callback: () -> Unit) {
        this.mCallback = callback
        permission(context, Manifest.permission.CAMERA, RESULT_CODE_OPEN_CAMERA, callback)
    }

    /**
     * 业务请求，回调结果
     * @param context Context
     * @param requestCode Int
     * @param permissions Array<String>
     * @param grantResults IntArray
     */
    fun onRequestPermissionsResult(context: Context,
                                   requestCode: Int,
                                   permissions: Array<String>,
                                   grantResults: IntArray) {
        // An empty result array returns without calling back or showing a dialog. Only the first
        // entry is read because each request made here asks for a single permission.
        if (grantResults.isEmpty()) return
        val isGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED)
        // A request code not listed here is ignored, so it gets no callback and no dialog.
        when(requestCode) {
            RESULT_CODE_READ_EXTERNAL -> {
                if (isGranted) mCallback?.invoke() else showPermissionDialog(context, toResString(R.string.dialog_permission_read))
            }
            RESULT_CODE_WRITE_EXTERNAL -> {
                if (isGranted) mCallback?.invoke() else showPermissionDialog(context, toResString(R.string.dialog_permission_write))
            }
            RESULT_CODE_OPEN_CAMERA -> {
                if (isGranted) mCallback?.invoke() else showPermissionDialog(context, toResString(R.string.dialog_permission_camera))
            }
            RESULT_CODE_READ_SMS -> {
                if (isGranted) mCallback?.invoke() else showPermissionDialog(context, toResString(R.string.dialog_permission_sms))
            }
            RESULT_CODE_READ_MEDIA_IMAGES -> {
                if (isGranted) mCallback?.invoke() else showPermissionDialog(context, toResString(R.string.dialog_permission_images))
            }
        }
    }

    /**
     * 权限申请
     * @param systemCode String
     * @param resultCode Int
     * @param callback 回调方法
     */
    private fun permission(context: Context, systemCode: String, resultCode: Int, callback: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context, systemCode) == PackageManager.PERMISSION_GRANTED)  {
            callback.invoke() //已获取权限
        } else {
            // The context must be an Activity, since the cast is needed to make the request. The
            // answer then arrives through onRequestPermissionsResult under resultCode.
            ActivityCompat.requestPermissions(context as Activity, arrayOf(systemCode), resultCode)
        }
    }

    /**
     * 显示权限 Dialog
     * @param body 描述文案
     */
    private fun showPermissionDialog(context: Context, body: String) {
        DoubleBtnWithContentDialog(context)
                .setContent(body)
                .setTitle(context.getString(R.string.dialog_permission_title))
                .setBtn1Text(context.getString(R.string.cancel_button))
                .setBtn2Text(context.getString(R.string.dialog_permission_ok))
                .setBtn1ClickListener { it.dismiss() }
                .setBtn2ClickListener {
                    // Opens this app's system details page, where the user can grant the
                    // permission by hand. The pending callback is not run from here.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${context.packageName}")
                    context.startActivity(intent)
                    it.dismiss()
                }
                .show()
    }

}
