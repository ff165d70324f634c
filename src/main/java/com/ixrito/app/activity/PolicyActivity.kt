/*
 * Shows a WebView page whose heading and address come from the TITLE and URL intent extras,
 * loading the page each time the activity starts.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.webkit.WebView
import com.ixrito.databinding.ActivityPolicyBinding

class PolicyActivity : AbstractActivity() {
    private lateinit var binding: ActivityPolicyBinding
    private lateinit var webView: WebView
    private lateinit var title: String
    private lateinit var url: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.policyListBack.setOnClickListener {
            finish()
        }

        webView = binding.webviewPolicy
        // Both extras are required: if either is missing, !! throws and the activity crashes in
        // onCreate.
        title = intent.getStringExtra("TITLE")!!
        url = intent.getStringExtra("URL")!!

        binding.title.text = title
    }

    override fun onStart() {
        super.onStart()

        // Loading here rather than in onCreate reloads the page whenever the activity comes back
        // to the foreground.
        webView.loadUrl(url)
    }
}
