/*
 * Fluent one-shot request built by ImageManage.load: the placeholder, error and policy setters
 * return the same object, and into fills an ImageView. A uri request is handed straight to the
 * view, while a url request walks memory, then disk, then the network, and the policy can skip the
 * memory or disk lookup. A disk hit is promoted to memory, a network success is stored in both
 * caches, and view changes from the network callback are posted to the UI thread.
 */
package com.ixrito.app.utilities.image

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.ixrito.app.tools.setResId
import com.ixrito.app.tools.setScaleBitmap

class RequestCreator {
    private var manage: ImageManage
    private var policy = ImagePolicy.DEFAULT
    private var placeholderResId = 0
    private var errorResId = 0
    private var isLoadUri = false
    private var uri: Uri? = null
    private var url: String? = null

    constructor(manage: ImageManage, uri: Uri?) {
        this.manage = manage
        this.policy = ImagePolicy.DEFAULT
        this.uri = uri
        this.isLoadUri = true
    }

    constructor(manage: ImageManage, url: String?) {
        this.manage = manage
        this.policy = ImagePolicy.DEFAULT
        this.url = url
        this.isLoadUri = false
    }

    fun placeholder(placeholderResId: Int): RequestCreator {
        this.placeholderResId = placeholderResId
        return this
    }

    fun error(errorResId: Int): RequestCreator {
        this.errorResId = errorResId
        return this
    }

    fun policy(policy: ImagePolicy): RequestCreator {
        this.policy = policy
        return this
    }

    /**
     * Must run on the main thread or checkMain throws; the placeholder, when non-zero, is shown
     * first and later replaced, and resource id 0 means none.
     */
    fun into(view: ImageView) {
        ImageUtils.checkMain()
        if (placeholderResId != 0) {
            view.setResId(manage.context, placeholderResId)
        }
        if(isLoadUri) {
            view.setImageURI(uri)
            return
        }

        if(url.isNullOrEmpty()) {
            ImageUtils.log(manage.ENABLE_LOG, "url is null!")
            if(errorResId != 0) {
                view.setResId(manage.context, errorResId)
            }
            return
        }
        // Copies the mutable property into a local so Kotlin treats it as non-null below.
        val imgUrl = url ?: return
        // Memory is skipped for NO_CACHE and NO_MEN_CACHE, and the disk lookup below is skipped
        // for NO_CACHE and NO_DISK_CACHE; network results are still saved either way.
        if (policy != ImagePolicy.NO_CACHE && policy != ImagePolicy.NO_MEN_CACHE) {
            val bitmap = manage.loadFromMem(imgUrl)
            if (bitmap != null) {
                ImageUtils.log(manage.ENABLE_LOG, "load from mem: $imgUrl")
                view.setScaleBitmap(bitmap)
                return
            }
        }
        if (policy != ImagePolicy.NO_CACHE && policy != ImagePolicy.NO_DISK_CACHE) {
            val bitmap = manage.loadFromDisk(imgUrl)
            if (bitmap != null) {
                ImageUtils.log(manage.ENABLE_LOG, "load from disk: $imgUrl")
                view.setScaleBitmap(bitmap)
                manage.saveToMem(imgUrl, bitmap)
                return
            }
        }

        ImageUtils.log(manage.ENABLE_LOG, "load from net: $imgUrl")
        // View changes from this callback go through runOnUiThread, so they are lost if the
        // manager's context does not lead to an Activity.
        manage.loadFromNet(imgUrl, object : ImageLoadCallback {
            override fun loadSuccess(bitmap: Bitmap) {
                ImageUtils.log(manage.ENABLE_LOG, "load from net: success, from: $url")
                ImageUtils.runOnUiThread(manage.context) {
                    view.setScaleBitmap(bitmap)
                }
                manage.saveToMem(imgUrl, bitmap)
                manage.saveToDisk(imgUrl, bitmap)
            }

            override fun loadFailed(reason: String) {
                ImageUtils.log(manage.ENABLE_LOG, "load from net: failed: reason: $reason, from: $url")
                if (errorResId != 0) {
                    ImageUtils.runOnUiThread(manage.context) {
                        view.setResId(manage.context, errorResId)
                    }
                }
            }
        })
    }

}
