/*
 * Downloads images over HTTP through one shared OkHttpClient, with two overloads picked by the
 * callback type. The SaveFileCallback overload streams the body into a file in the image cache
 * directory and passes back the File. The ImageLoadCallback overload reads the whole body into
 * memory and decodes it into a Bitmap. Both overloads enqueue the call, so their callbacks run on
 * OkHttp's background threads and not on the caller's thread.
 */
package com.ixrito.app.utilities.image.cache

import android.content.Context
import android.graphics.BitmapFactory

import com.ixrito.app.utilities.image.ImageLoadCallback
import com.ixrito.app.utilities.image.ImageUtils
import com.ixrito.app.utilities.image.SaveFileCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ImageNetCache(val context: Context) {

    /**
     * Both overloads use this client, so they share its dispatcher and connection pool.
     */
    private val okHttp = OkHttpClient()

    fun getImageFromUrl(url: String, callback: SaveFileCallback) {
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. The catch
            // at the end reports it at once, on the caller's thread.
            val request = Request.Builder().url(url).get().build()
            okHttp.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A null exception message is passed on as an empty string.
                    callback.saveFailed(e.message ?: "")
                }
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    if (!response.isSuccessful) {
                        // A non-2xx reply is reported only as its status code digits, for example
                        // "404".
                        callback.saveFailed(response.code.toString())
                    } else {
                        if (body == null) {
                            callback.saveFailed("Response body is null!")
                        } else {
                            // use closes the response once the copy is done, and the block returns
                            // the written File.
                            val file = response.use {
                                val input: InputStream = body.byteStream()
                                val fileName = ImageUtils.getFileNameFromUrl(url)
                                // FileOutputStream replaces any existing file that has the same
                                // name.
                                val file = File(ImageUtils.getImageCacheDir(context), fileName)
                                FileOutputStream(file).use { fos ->
                                    val b = ByteArray(1024)
                                    var read: Int
                                    // Copies in chunks of up to 1024 bytes until read returns -1.
                                    // A 2500-byte body, for example, is written as 1024, 1024 and
                                    // 452 bytes.
                                    while (input.read(b).also { read = it } != -1) fos.write(b, 0, read)
                                }
                                file
                            }
                            // Runs only after both the output stream and the response are closed,
                            // so the file is complete on disk.
                            callback.saveSuccess(file)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            callback.saveFailed(e.message ?: "")
        }
    }

    /**
     * Same request flow as the overload above, but the image is decoded in memory and nothing is
     * written to disk.
     */
    fun getImageFromUrl(url: String, callback: ImageLoadCallback) {
        try {
            val request = Request.Builder().url(url).get().build()
            okHttp.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.loadFailed(e.message ?: "")
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    if (!response.isSuccessful) {
                        callback.loadFailed(response.code.toString())
                        return
                    }
                    if (body == null) {
                        callback.loadFailed("Response body is null!")
                        return
                    }
                    // Loads the whole body into memory at once, so the full image size must fit in
                    // the heap.
                    val bytes = body.bytes()
                    if (bytes.isEmpty()) {
                        callback.loadFailed("Response bytes is empty!")
                        return
                    }
                    // decodeByteArray returns null when the bytes are not a decodable image
                    // format.
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap == null) {
                        callback.loadFailed("Response bitmap is null!")
                        return
                    }
                    callback.loadSuccess(bitmap)
                }
            })
        } catch (e: Exception) {
            callback.loadFailed(e.message ?: "")
        }
    }
}
