/*
 * Writes images into the shared Pictures collection through MediaStore and returns the new content
 * Uri, or null on failure. The public helpers only supply the bytes, a file copy or a compressed
 * Bitmap, and the private ContentResolver.saveToAlbum creates the row, opens its stream, runs the
 * write and removes the row again after a failure.
 */
package com.ixrito.app.utilities

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.OutputStream

/**
 * 复制图片文件到相册，返回相册中的 Uri，失败返回 null
 * @param fileName 相册中的文件名
 * @param relativePath Pictures 下的子目录，null 则直接放在 Pictures 下
 */
fun File.copyToAlbum(context: Context, fileName: String, relativePath: String?): Uri? {
    // An unreadable file returns null before any MediaStore row is created.
    if (!canRead()) return null
    return context.contentResolver.saveToAlbum(fileName, relativePath) { output ->
        inputStream().use { it.copyTo(output) }
    }
}

/**
 * Same as File.copyToAlbum, for callers that hold an Activity, which is a Context.
 */
fun copyToAlbum(file: File, activity: Activity, fileName: String, relativePath: String?): Uri? =
    file.copyToAlbum(activity, fileName, relativePath)

/**
 * 保存 Bitmap 到相册，".png" 文件名存为 PNG，其余存为 JPEG，返回相册中的 Uri，失败返回 null
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String?, quality: Int): Uri? {
    // Example: "shot.PNG" maps to image/png and is stored as PNG; any other name, e.g. "a.webp",
    // is compressed as JPEG.
    val format = if (fileName.imageMimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    // check turns a failed compress into an exception, which saveToAlbum catches to delete the
    // row.
    return context.contentResolver.saveToAlbum(fileName, relativePath) { output ->
        check(compress(format, quality, output))
    }
}

/**
 * Takes the extension after the last dot, lowercased; no dot or an unknown extension falls back to
 * image/jpeg, and the MIME_TYPE column uses the same value.
 */
private val String.imageMimeType: String
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase())
        ?: "image/jpeg"

/**
 * Inserts an image row into MediaStore and lets write fill it. From Android 10 the row lives under
 * Pictures/relativePath and stays pending until written; before that the file path under the
 * public Pictures dir is given. A failed write deletes the row again.
 */
private fun ContentResolver.saveToAlbum(fileName: String, relativePath: String?, write: (OutputStream) -> Unit): Uri? {
    // Example: relativePath "Shots" gives "Pictures/Shots"; null or empty gives "Pictures".
    val dir = if (relativePath.isNullOrEmpty()) Environment.DIRECTORY_PICTURES
        else "${Environment.DIRECTORY_PICTURES}/$relativePath"
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, fileName.imageMimeType)
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, dir)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        } else {
            // Before Android 10 the folder is created first, so the path stored in DATA points
            // into an existing directory.
            val folder = File(Environment.getExternalStorageDirectory(), dir).apply { mkdirs() }
            @Suppress("DEPRECATION")
            put(MediaStore.Images.Media.DATA, File(folder, fileName).absolutePath)
        }
    }
    val uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    return try {
        // !! turns a missing stream into an exception, which goes through the same delete as a
        // failed write; use closes the stream before IS_PENDING is cleared.
        openOutputStream(uri)!!.use(write)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
        uri
    } catch (e: Exception) {
        // Removes the half-written row; the exception itself is dropped and the caller only sees
        // null.
        delete(uri, null, null)
        null
    }
}
