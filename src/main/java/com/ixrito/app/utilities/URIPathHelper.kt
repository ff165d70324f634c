/*
 * Turns a Uri into a readable local path, e.g. for an upload. A file Uri gives its path directly;
 * a content Uri gives the provider's data column, or failing that, the path of a copy made by
 * copyToCache. Both content steps go through queryColumn, which returns null instead of throwing.
 */
package com.ixrito.app.utilities

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Uri 转本地文件路径，用于上传
 */
object URIPathHelper {

    /**
     * A file Uri gives its path; a content Uri gives the file behind its _data column when the
     * provider has one and the file can be read, otherwise the content is copied into the cache
     * dir and that copy's path is returned. Null when nothing can be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        // Any other scheme, such as http, gives null.
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        queryColumn(context, uri, MediaStore.MediaColumns.DATA)?.let {
            if (File(it).canRead()) return it
        }
        return copyToCache(context, uri)
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            // Null when the provider lacks the column or the cursor has no rows.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? = try {
        val name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment ?: "image"
        // File(name).name keeps only the last part of the display name, and the time prefix keeps
        // two copies of the same name apart; copies stay in the cache dir until it is cleared.
        val file = File(File(context.cacheDir, "uri_path").apply { mkdirs() }, "${System.currentTimeMillis()}_${File(name).name}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }
}
