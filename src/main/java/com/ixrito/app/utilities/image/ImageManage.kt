/*
 * Single shared image loader that joins a memory, a disk and a network cache behind one object
 * obtained through the companion's get(context). Lookups run memory first, then disk, then
 * network, and a network result is written back into both memory and disk. The memory cache is
 * keyed by the full url, while the disk cache is keyed by the file name
 * ImageUtils.getFileNameFromUrl derives from it, so the disk key drops any query string.
 * RequestCreator drives these helpers to fill an ImageView, and getBitmap offers the same chain as
 * a suspend call.
 */
package com.ixrito.app.utilities.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.ixrito.app.utilities.image.cache.ImageDiskCache
import com.ixrito.app.utilities.image.cache.ImageMemCache
import com.ixrito.app.utilities.image.cache.ImageNetCache

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImageManage private constructor(val context: Context) {
    companion object: SingletonHolder<ImageManage, Context>(::ImageManage)

    private var diskCache = ImageDiskCache(context)
    private var memCache = ImageMemCache()
    private var netCache = ImageNetCache(context)

    /**
     * Read by RequestCreator to gate ImageUtils.log; only this class can change it.
     */
    var ENABLE_LOG = false
        private set

    fun getBitmap(resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    /**
     * Returns the disk-cached file when one exists under the url's derived name, otherwise hands
     * the SaveFileCallback to the network cache; a null or empty url fails at once.
     */
    fun getGifImage(url: String?, callback: SaveFileCallback) {
        if(url.isNullOrEmpty()) {
            callback.saveFailed("url is null")
            return
        }
        val name = ImageUtils.getFileNameFromUrl(url)
        val imagePath = getImagePathFromName(name)
        if(!imagePath.isNullOrEmpty()) {
            callback.saveSuccess(File(imagePath))
            return
        }
        netCache.getImageFromUrl(url, callback)
    }

    /**
     * 获取图片
     */
    suspend fun getBitmap(url: String?): Bitmap? {
        // A null or empty url yields null, and a disk hit is returned without being copied into
        // memory, unlike in RequestCreator.into.
        if(url.isNullOrEmpty()) return null
        loadFromMem(url)?.let {
            return it
        }
        loadFromDisk(url)?.let {
            return it
        }

        var result: Bitmap? = null
        // The result is read only after the callback has set it; the coroutine suspends until the
        // network cache reports.
        withContext(Dispatchers.IO) {
            // suspendCoroutine bridges the callback: each branch resumes once, and a success fills
            // both caches before resuming.
            suspendCoroutine<Unit> { cont ->
                loadFromNet(url, object : ImageLoadCallback {
                    override fun loadSuccess(bitmap: Bitmap) {
                        saveToMem(url, bitmap)
                        saveToDisk(url, bitmap)
                        result = bitmap
                        cont.resume(Unit)
                    }

                    override fun loadFailed(reason: String) {
                        result = null
                        cont.resume(Unit)
                    }
                })
            }
        }

        return result
    }

    fun load(url: String?): RequestCreator {
        return RequestCreator(this, url)
    }

    fun load(uri: Uri): RequestCreator {
        return RequestCreator(this, uri)
    }

    fun loadFromDisk(url: String): Bitmap? {
        val fileName = ImageUtils.getFileNameFromUrl(url)
        return diskCache.getBitmapFromDisk(fileName)
    }

    fun getImagePathFromUrl(url: String?): String? {
        if(url.isNullOrEmpty()) return null
        val fileName = ImageUtils.getFileNameFromUrl(url)
        return diskCache.getImagePathFromDisk(fileName)
    }

    fun getImagePathFromName(fileName :String): String? {
        return diskCache.getImagePathFromDisk(fileName)
    }

    fun saveToDisk(url: String, bitmap: Bitmap) {
        val fileName = ImageUtils.getFileNameFromUrl(url)
        diskCache.saveBitmapToDisk(fileName, bitmap)
    }

    /**
     * Saves under the given name as is, with no url-to-name step, and returns the path the disk
     * cache reports.
     */
    fun saveToDiskWithFileName(fileName: String, bitmap: Bitmap): String? {
        return diskCache.saveBitmapToDisk(fileName, bitmap)
    }

    fun saveToDiskWithName(fileName: String, bitmap: Bitmap): String? {
        return diskCache.saveBitmapToDisk(fileName, bitmap)
    }

    /**
     * Keyed by the raw url, so a different query string makes a separate memory entry.
     */
    fun loadFromMem(url: String): Bitmap? {
        return memCache.getBitmapFromMem(url)
    }

    fun saveToMem(url: String, bitmap: Bitmap) {
        memCache.saveImageToMem(url, bitmap)
    }

    fun loadFromNet(url: String, callback: ImageLoadCallback) {
        netCache.getImageFromUrl(url, callback)
    }

}
