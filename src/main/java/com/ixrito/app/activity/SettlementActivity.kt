/*
 * Shows the page whose address arrives in the "URL" intent extra in a web view with JavaScript and
 * pinch zoom turned on; the back control closes the screen.
 */
package com.ixrito.app.activity

import android.os.Bundle
import com.ixrito.databinding.ActivitySettlementBinding

class SettlementActivity : AbstractActivity() {
    private lateinit var binding: ActivitySettlementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettlementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("URL")
        binding.webviewBack.setOnClickListener { finish() }
        // Without the extra nothing is loaded, and the web view stays blank.
        if (url != null) {
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.setSupportZoom(true)
            binding.webview.settings.builtInZoomControls = true
            binding.webview.settings.displayZoomControls = false
            binding.webview.loadUrl(url)
        }
    }
}
