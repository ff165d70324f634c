/*
 * Shows one non-cancelable update prompt in three modes: a forced update with no way out, an
 * optional update whose cancel button records the time before calling back, and a failure notice
 * whose button retries. Each show method first skips a finishing Activity. It then calls show() so
 * that onCreate inflates the binding, and reconfigures the same views: the update and cancel
 * buttons, the version label and the content text. Both update modes build a SpannableString in
 * which the embedded site address is a ClickableSpan that opens the browser, while the update
 * button opens the app market.
 */
package com.ixrito.app.tools

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.third.ThirdUtils
import com.ixrito.databinding.DialogUpdateBinding

class UpdateDialog(private val context: Context) : Dialog(context) {
    /**
     * Assigned only in onCreate, which runs on the first show(). Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update, null, false)
        // Plain scrolling for long text. The update modes later replace this with
        // LinkMovementMethod.
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        setContentView(binding.root)
    }

    fun showForcedUpdate(versionName: String) {
        // A dialog can't attach to a finishing Activity's window, so the call returns without
        // showing anything.
        if (context is Activity) {
            if (context.isFinishing) return
        }
        // show() must come before any binding access, because the first show() is what runs
        // onCreate.
        show()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {
            update.setOnClickListener {
                ThirdUtils.openMarket(context, "com.ixrito", "https://www.candyshop.example/")
            }
            // Site address without scheme or trailing slash, shown as a link in the text
            val officialTextUrl = "https://www.candyshop.example/".substringAfter("//").run {
                if (this.endsWith("/")) this.substringBeforeLast("/") else this
            }
            val contentText =
                "太太们，谷甜app新版本已上线！为确保太太们正常恰饭，请到应用商店下载最新app版本(v$versionName)或官网$officialTextUrl" + "下载安装使用吧！感谢太太们的厚爱  /(///ω///)/"
            val content = SpannableString(contentText)
            // The address is interpolated into contentText, so indexStart is never -1 here. For
            // example, an address of length 15 starting at 60 gives a span from 60 up to 75, with
            // the end exclusive.
            val indexStart = contentText.indexOf(officialTextUrl)
            val indexStop = indexStart + officialTextUrl.length
            // Draws the address underlined in ks_blue and opens the site when tapped.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            content.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = R.color.ks_blue.toColorValue()
                }

                override fun onClick(p0: View) {
                    ThirdUtils.openBrowser(context, "https://www.candyshop.example/")
                }
            }, indexStart, indexStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            version.text = "v${versionName}"
            // With no cancel button and setCancelable(false), the forced dialog offers only the
            // update action.
            cancel.visibility = View.GONE
            this@UpdateDialog.binding.content.text = content
            // LinkMovementMethod still scrolls, and it also routes taps to the ClickableSpan;
            // without it onClick never fires.
            this@UpdateDialog.binding.content.movementMethod = LinkMovementMethod.getInstance()
            // Clears the window's default background so that only the layout's own drawing shows.
            window?.apply { decorView.setBackgroundColor(Color.TRANSPARENT) }
        }
    }

    fun showUpdate(
        versionName: String, content: String, cancelListener: View.OnClickListener
    ) {
        if (context is Activity) {
            if (context.isFinishing) return
        }
        show()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val officialTextUrl = "https://www.candyshop.example/".substringAfter("//").run {
            if (this.endsWith("/")) this.substringBeforeLast("/") else this
        }
        val updateText = "请到应用商店下载最新app版本(v$versionName)或官网$officialTextUrl" + "下载安装使用吧！"
        // Puts the release notes and the fixed update sentence on separate lines without adding a
        // second newline when one is already there.
        val logText = if (content.endsWith("\n")) {
            "$content$updateText"
        } else {
            "$content\n$updateText"
        }
        val updateContent = SpannableString(logText)
        // The first match wins, so if the release notes already contain the address, the link
        // lands inside the notes rather than in the appended sentence.
        val indexStart = logText.indexOf(officialTextUrl)
        val indexStop = indexStart + officialTextUrl.length
        updateContent.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = R.color.ks_blue.toColorValue()
            }

            override fun onClick(p0: View) {
                ThirdUtils.openBrowser(context, "https://www.candyshop.example/")
            }
        }, indexStart, indexStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.apply {
            update.setOnClickListener {
                ThirdUtils.openMarket(context, "com.ixrito", "https://www.candyshop.example/")
            }
        }
        binding.apply {
            version.text = "v${versionName}"
            this@UpdateDialog.binding.content.text = updateContent
            this@UpdateDialog.binding.content.movementMethod = LinkMovementMethod.getInstance()
            cancel.visibility = View.VISIBLE
            // The time is saved through saveNotice and the dialog closes before the caller's
            // listener runs with the clicked view.
            cancel.setOnClickListener {
                SharedPreferencesUtil.saveNotice(System.currentTimeMillis())
                dismiss()
                cancelListener.onClick(it)
            }
            window?.apply { decorView.setBackgroundColor(Color.TRANSPARENT) }
        }
    }

    /**
     * Reuses the update button as a retry button. The button text and listener set here replace
     * those of the update modes.
     */
    fun showFail(retryListener: View.OnClickListener) {
        if (context is Activity) {
            if (context.isFinishing) return
        }
        show()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {
            update.setOnClickListener {
                // The retry callback runs while the dialog is still showing; dismissal follows
                // right after.
                retryListener.onClick(it)
                dismiss()
            }
            cancel.visibility = View.GONE
            content.text = "检查更新失败了，请检查网络并重试｡\n°(っ°´o`°ｃ)°｡"
            update.text = "重新检查"
            window?.apply { decorView.setBackgroundColor(Color.TRANSPARENT) }
        }
    }
}
