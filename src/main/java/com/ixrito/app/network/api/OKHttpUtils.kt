/*
 * Uploads local image files by HTTP PUT through one shared OkHttp client, queued with enqueue so
 * that results reach the caller's Callback asynchronously on OkHttp's threads.
 */
package com.ixrito.app.network.api

import com.ixrito.app.data.Pic

import java.io.File

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class OKHttpUtils {
    companion object {
        /**
         * Both overloads share this one client, so their calls reuse its connection pool and
         * dispatcher.
         */
        private val client = OkHttpClient()

        fun uploadPic(pic: Pic, responseCallback: Callback) {
            // When there is no local path, nothing is sent and responseCallback is never invoked.
            if (pic.picPath != null) {
                val putRequest = Request.Builder()
                    .addHeader("x-oss-tagging", "tmp=1")
                    .url(pic.picUrl).put(File(pic.picPath!!).asRequestBody())

                client.newCall(putRequest.build()).enqueue(responseCallback)
            }
        }

        /**
         * This builds the same tagged PUT as the Pic overload, but from an explicit URL and path
         * with no null check.
         */
        fun uploadPic(url: String, path: String, responseCallback: Callback) {
            val putRequest = Request.Builder()
                .addHeader("x-oss-tagging", "tmp=1")
                .url(url).put(File(path).asRequestBody())

            client.newCall(putRequest.build()).enqueue(responseCallback)
        }

    }
}
