/*
 * Opens outside apps and pages through implicit intents: profile pages and fallback links go to
 * the browser, app pages go to the market app chosen by the build channel, and folders go to the
 * system picker. openMarket tries the market packages listed in CommonConstants.marketMap for the
 * current channel in order. It falls back to openBrowser when the list is missing or empty or when
 * every try fails. Only tryOpenMarket catches launch failures; the other methods let
 * startActivity's exceptions reach the caller.
 */
package com.ixrito.app.third

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.utilities.Utils
import java.io.File

/**
 * 第三方工具类
 */
object ThirdUtils {
    /**
     * 跳转Bilibili
     */
    fun jumpToBilibili(context: Context) {
        val url = "https://space.bilibili.com/123456789"
        // Both jump methods hand a fixed page to openBrowser and share its failure behavior.
        openBrowser(context, url)
    }

    /**
     * 跳转微博
     */
    fun jumpToWeibo(context: Context) {
        val url = "https://weibo.com/u/1234567890"
        openBrowser(context, url)
    }

    /**
     * 打开应用市场
     */
    fun openMarket(context: Context, packageId: String?, url: String) {
        val marketPackages = CommonConstants.marketMap[Utils.getChannel()]
        if (marketPackages.isNullOrEmpty()) {
            // 打开浏览器
            openBrowser(context, url)
        } else {
            // 应用市场处理
            when (Utils.getChannel()) {
                "oppo" -> {
                    // For example, with channel "oppo" and packages [a, b]: if a fails, b is
                    // tried, and if b also fails, the browser opens. The second attempt reads
                    // index 1, so the oppo list needs two entries whenever the first try fails.
                    if (!tryOpenMarket(context, packageId, marketPackages[0])) {
                        if (!tryOpenMarket(context, packageId, marketPackages[1])) {
                            // 打开浏览器
                            openBrowser(context, url)
                        }
                    }
                }
                else -> {
                    // Every other channel tries only its first package before falling back to the
                    // browser.
                    if (!tryOpenMarket(context, packageId, marketPackages[0])) {
                        // 打开浏览器
                        openBrowser(context, url)
                    }
                }
            }
        }
    }

    /**
     * 尝试打开应用市场
     */
    private fun tryOpenMarket(context: Context, packageId: String?, mPackage: String): Boolean {
        return try {
            val uri = Uri.parse("market://details?id=$packageId")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage(mPackage)
                // NEW_TASK lets this start from a Context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Throws ActivityNotFoundException when mPackage is not installed or cannot show the
            // page. The catch turns this into false, so openMarket can move on.
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 打开浏览器
     */
    fun openBrowser(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles the URI, the exception goes to the caller, including openMarket's
        // fallback path.
        context.startActivity(intent)
    }

    /**
     * 打开指定目录文件夹
     */
    fun openFileParentDir(context: Context, filePath: String) {
        // parentFile is null for a path with no parent, and mFile!! then throws. The folder leaves
        // the app as a content URI of its FileProvider, as a file URI may not.
        val mFile = File(filePath).parentFile
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // getUriForFile throws IllegalArgumentException when the folder lies outside the paths
        // configured for that provider authority.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", mFile!!), "*/*")
        // The read grant lets the receiving app open the content URI without storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        context.startActivity(intent)
    }

    /**
     * 打开系统下载目录
     */
    fun openDownload(context: Context) {
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:Download")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // EXTRA_INITIAL_URI only hints where the picker starts. The picked document is never read,
        // because the intent is sent with startActivity, not for a result.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
        context.startActivity(intent)
    }
}
