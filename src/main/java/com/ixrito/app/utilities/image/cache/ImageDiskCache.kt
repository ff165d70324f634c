/*
 * Saves Bitmaps as files in the image cache directory from ImageUtils and reads them back by the
 * same file name. Saving writes a JPEG and returns its absolute path. Save and load catch every
 * exception and return null, and the path lookup returns null when no file exists.
 */
package com.ixrito.app.utilities.image.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.ixrito.app.utilities.image.ImageUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImageDiskCache(val context: Context) {

    fun saveBitmapToDisk(fileName: String, bitmap: Bitmap): String? {
        var result: String? = null
        try {
            val file = File(ImageUtils.getImageCacheDir(context), fileName)
            val parent = file.parentFile
            // Creates any missing parent folders, which is needed when fileName holds folder parts
            // such as "a/b.jpg".
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            result = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getBitmapFromDisk(fileName: String): Bitmap? {
        return try {
            val file = File(ImageUtils.getImageCacheDir(context), fileName)
            // A null result can mean the file was missing or that its contents could not be
            // decoded as an image.
            FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun getImagePathFromDisk(fileName: String): String? {
        val file = File(ImageUtils.getImageCacheDir(context), fileName)
        return if (!file.exists()) null else file.absolutePath
    }

}
