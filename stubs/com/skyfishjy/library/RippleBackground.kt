// Stand-in for the ripple-background view library (com.skyfishjy.library), which no registry serves: a frame that pulses its children while the ripple runs.
package com.skyfishjy.library

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Pulses the whole layout's scale between 1 and 1.2, unlike the library, which draws expanding,
 * fading ripple circles.
 */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    private var animators: List<ObjectAnimator> = emptyList()

    val isRippleAnimationRunning: Boolean
        get() = animators.isNotEmpty()

    fun startRippleAnimation() {
        if (isRippleAnimationRunning) return
        animators = listOf("scaleX", "scaleY").map { property ->
            ObjectAnimator.ofFloat(this, property, 1f, 1.2f).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
    }

    fun stopRippleAnimation() {
        animators.forEach { it.cancel() }
        animators = emptyList()
        scaleX = 1f
        scaleY = 1f
    }
}
