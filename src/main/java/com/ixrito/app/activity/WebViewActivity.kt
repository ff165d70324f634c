/*
 * Loads the "URL" extra into a web view and swaps the header controls as the page scrolls. Past a
 * scroll offset of 600, the title and a second back button fade in while the first back button is
 * hidden. Scrolling back up fades them out and brings back the first one. The title's visibility
 * is the one state that decides which animation runs.
 */
package com.ixrito.app.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.ixrito.databinding.ActivityWebviewBinding

class WebViewActivity : AbstractActivity() {
    internal lateinit var binding: ActivityWebviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")
        binding.webviewTitle.text = title ?: ""
        binding.webviewBack.setOnClickListener { finish() }
        binding.webviewBack2.setOnClickListener { finish() }
        if (url != null) {
            binding.webview.loadUrl(url)
        }
        binding.webview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val show = binding.webviewTitle.visibility == View.VISIBLE
            if (scrollY > 600) {
                if (!show) {
                    showAnim(binding.webviewTitle)
                    showAnim(binding.webviewBack2)
                }
            } else {
                if (show) {
                    hideAnim(binding.webviewTitle)
                    hideAnim(binding.webviewBack2)
                }
            }
        }

    }

    private fun showAnim(view: View) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        anim.duration = 800
        anim.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                // Visibility changes at the start so the fade-in can be seen, and the first back
                // button goes away at the same moment.
                view.visibility = View.VISIBLE
                binding.webviewBack.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.start()
    }

    private fun hideAnim(view: View) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        anim.duration = 800
        anim.start()
        anim.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The views are hidden only once the fade reaches zero alpha, and then the first
                // back button comes back.
                view.visibility = View.GONE
                binding.webviewBack.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
