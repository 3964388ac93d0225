/*
 * Animator listener that acts only when the watched animation ends. It then starts a second
 * animation that moves the given view to a vertical translation of -450 pixels, which is upward,
 * over 1500 ms. The start, cancel and repeat callbacks do nothing.
 */
package com.talnono.consumer.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.view.View

class BottomUpAnimationListener(private val view: View?) : AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val animation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -450f)
        animation.duration = 1500
        animation.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
