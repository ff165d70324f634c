/*
 * Fades a view in or out by animating its alpha property between 0 and 1 with a fast-out-linear-in
 * curve. Each call builds and starts a new ObjectAnimator. A listener sets alpha directly at one
 * end of the animation.
 */
package com.ixrito.app.utilities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

object AnimUtils {
    /**
     * Duration is in milliseconds, 200 by default. The view's visibility is not changed; only its
     * alpha moves.
     */
    fun showAlphaAnim(view: View, duration: Long = 200) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        anim.duration = duration
        anim.interpolator = FastOutLinearInInterpolator()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Sets alpha to 1 as soon as the fade-in starts.
                view.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }

    fun hideAlphaAnim(view: View, duration: Long = 200) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        anim.duration = duration
        anim.interpolator = FastOutLinearInInterpolator()
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Leaves the view fully transparent when the fade-out ends.
                view.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }
}
