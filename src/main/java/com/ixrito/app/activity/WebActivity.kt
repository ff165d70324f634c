/*
 * Opens the address from the "URL" extra, with the "TITLE" extra as the header, using a
 * wide-viewport overview layout and zoom. Links stay inside the same web view, and the back key
 * steps through its history before it closes the screen.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrito.app.utilities.LogUtil
import com.ixrito.databinding.ActivityWebBinding

class WebActivity : AbstractActivity() {
    private lateinit var binding: ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")
        binding.webviewTitle.text = title ?: ""
        binding.webviewBack.setOnClickListener { finish() }
        if (url != null) {
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.setSupportZoom(true)
            binding.webview.settings.builtInZoomControls = true
            binding.webview.settings.displayZoomControls = false
            binding.webview.settings.loadWithOverviewMode = true
            binding.webview.settings.setUseWideViewPort(true)
            binding.webview.loadUrl(url)
            // Loading the target in the same view and returning true stops the link being passed
            // to another app, so navigation stays here.
            binding.webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    LogUtil.e("shouldOverrideUrlLoading: ${request?.url.toString()}")
                    view?.loadUrl(request?.url.toString())
                    return true
                }

            }
        }

    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key falls through to the default handling, which closes the activity, only when the
        // web view has no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
