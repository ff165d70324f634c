/*
 * Reports and clears the combined size of the app's internal cache, external cache and image cache
 * directories. Both operations take their list from cacheDirs, so they always cover the same
 * places.
 */
package com.ixrito.app.utilities

import android.content.Context
import com.ixrito.app.utilities.image.ImageUtils
import java.io.File
import java.util.Locale

/**
 * 缓存大小与清理：内部缓存、外部缓存和图片缓存目录
 */
object CleanDataUtils {

    /**
     * listOfNotNull drops the external cache dir when it is unavailable.
     */
    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir, File(ImageUtils.getImageCacheDir(context)))

    /**
     * Total size of the cache dirs as text, e.g. "0K", "512.00K", "1.50M".
     */
    fun getTotalCacheSize(context: Context): String? {
        return formatSize(cacheDirs(context).sumOf { getFolderSize(it) })
    }

    /**
     * Deletes everything inside the cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * Walks the whole tree and adds up regular files only.
     */
    private fun getFolderSize(file: File): Long =
        file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0K"
        val mb = kb / 1024
        // Example: 1,572,864 bytes give 1536K, so "1.50M"; Locale.ROOT keeps a dot as the decimal
        // separator.
        if (mb < 1) return String.format(Locale.ROOT, "%.2fK", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format(Locale.ROOT, "%.2fM", mb)
        return String.format(Locale.ROOT, "%.2fG", gb)
    }
}
