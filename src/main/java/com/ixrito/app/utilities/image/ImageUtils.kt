/*
 * Stateless helpers for the image loader: a main-thread check, posting to the UI thread, gated
 * logging, turning urls into cache file names and preparing the cache directory.
 */
package com.ixrito.app.utilities.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import android.os.Looper
import android.util.Log

import java.io.File
import java.net.URL

object ImageUtils {
    /**
     * 获取activity
     */
    private fun getActivity(context: Context): Activity? {
        // Walks down the ContextWrapper chain until an Activity is found, and gives null when the
        // chain ends without one.
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        return null
    }

    /**
     * 子线程调用UI线程
     */
    fun runOnUiThread(context: Context, runnable: Runnable) {
        // When no Activity is found the runnable is silently dropped.
        getActivity(context)?.runOnUiThread(runnable)
    }

    fun checkMain() {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("Method call should happen from the main thread.")
        }
    }

    fun log(enable: Boolean, log: String) {
        if(!enable) return
        Log.e("ImageManage", log)
    }

    // 根据url生成文件名
    fun getFileNameFromUrl(url: String): String {
        val mUrl = if (url.startsWith("http")) {
            URL(url).path
        } else {
            url.substringBefore("?")
        }
        return "${mUrl}_"
    }

    // 获取图片缓存目录
    fun getImageCacheDir(context: Context): String {
        // The internal files dir is the fallback; the external app dir replaces it only when
        // storage is mounted and the dir is available.
        var dirPath = context.filesDir.absolutePath
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val cacheDir = context.getExternalFilesDir(null)
            if (cacheDir != null) {
                dirPath = cacheDir.absolutePath
            }
        }
        val cacheDir = File(dirPath, "img_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // A .nomedia file keeps the media scanner from listing cached images in galleries.
        val noMediaFile = File(cacheDir.absolutePath, ".nomedia")
        if (!noMediaFile.exists()) {
            noMediaFile.createNewFile()
        }
        return cacheDir.absolutePath
    }
}
