/*
 * Downloads a URL into the public Downloads folder through the system DownloadManager and reports
 * the result with toasts. downloadFile enqueues the request and then registers a receiver that
 * waits for that download's id. When the id arrives, the receiver unregisters itself and reads the
 * final state through getDownloadStatus and, on failure, getDownloadReason. Both helpers return -1
 * when no row exists for the id.
 */
package com.ixrito.app.utilities

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.widget.Toast
import java.io.File

object DownloadUtils {
    fun downloadFile(context: Context, downloadUrl: String, fileName: String) {
        // The given name is placed in the public Downloads directory, so report.xlsx lands at
        // Downloads/report.xlsx, and its extension also picks the MIME type below.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
        val fileUri = Uri.fromFile(file)
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setTitle(fileName)
        request.setDescription(fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The match is on the exact extension text: csv, xls and xlsx get their own types, while
        // anything else, including XLSX in upper case or no extension at all, is tagged
        // text/plain.
        val mimeType: String = when (file.extension) {
            "csv" -> {
                "text/csv"
            }
            "xls" -> {
                "application/vnd.ms-excel"
            }
            "xlsx" -> {
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            }
            else -> {
                "text/plain"
            }
        }
        request.setMimeType(mimeType)
        request.setDestinationUri(fileUri as Uri?)


        val downloadManager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


        // The toast is posted to the main looper, so downloadFile can be called from a background
        // thread.
        android.os.Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                context,
                "结算表即将开始下载，请下载完成后打开文件管理器在下载目录查看",
                Toast.LENGTH_LONG
            ).show()
        }

        // The returned id is what the receiver below compares incoming broadcasts against.
        val requestID = downloadManager.enqueue(request)


        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                        // Completion broadcasts arrive for every download in the system, so other
                        // ids are skipped and the receiver stays registered until its own download
                        // ends.
                        if (downloadId != requestID) return
                        // Unregistering here makes the rest of this block run at most once per
                        // downloadFile call.
                        context.unregisterReceiver(this)
                        val uri = downloadManager.getUriForDownloadedFile(downloadId)
                        // Only STATUS_SUCCESSFUL selects the success text; any other value,
                        // including -1 for a vanished row, shows the status and reason codes.
                        val status = getDownloadStatus(downloadManager, requestID)
                        android.os.Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                context,
                                if (status == DownloadManager.STATUS_SUCCESSFUL)
                                    "结算表下载完成，请打开文件管理器在下载目录查看"
                                else
                                    "下载失败: $status -- ${getDownloadReason(
                                        downloadManager,
                                        requestID
                                    )}",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        LogUtil.e("onReceive: 下载完成了- uri:$uri")
                    } else if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                        LogUtil.e("onReceive: 跳转到下载中心")
                        val loadIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an
                        // activity.
                        loadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(loadIntent)
                    }
                }

            },
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * Reads COLUMN_STATUS from the first row for the id, or returns -1 when the cursor is null or
     * empty; the finally block closes the cursor even if the column lookup throws.
     */
    internal fun getDownloadStatus(downloadManager: DownloadManager, downloadId: Long): Int {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val c = downloadManager.query(query)
        return try {
            if (c != null) {
                if (c.moveToFirst()) {
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                } else -1
            } else -1
        } finally {
            if (c != null) c.close()
        }
    }

    /**
     * Works the same way as getDownloadStatus but reads COLUMN_REASON.
     */
    internal fun getDownloadReason(downloadManager: DownloadManager, downloadId: Long): Int {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val c = downloadManager.query(query)
        return try {
            if (c != null) {
                if (c.moveToFirst()) {
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                } else -1
            } else -1
        } finally {
            if (c != null) c.close()
        }
    }
}
