/*
 * Keeps decoded Bitmaps in memory by URL, evicting the least recently used ones once their total
 * size passes the limit.
 */
package com.ixrito.app.utilities.image.cache

import android.graphics.Bitmap
import android.util.LruCache

class ImageMemCache {

    /**
     * Holds up to an eighth of the process's maximum memory, counted in KB, keyed by the full URL.
     */
    private val lruCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        // Example: a 1000×1000 ARGB_8888 bitmap takes 4,000,000 bytes, counted as 3906 KB.
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun getBitmapFromMem(url: String): Bitmap? {
        return lruCache.get(url)
    }

    fun saveImageToMem(url: String, bitmap: Bitmap) {
        lruCache.put(url, bitmap)
    }

}
