/*
 * Inflates a horizontal progress layout and, once startAnimation is called, slides its line view
 * sideways in an endless linear loop. Only one animator is kept at a time, and it is cancelled
 * when the view leaves the window.
 */
package com.zenlafen.plume.presentation.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R

class AnimatedProgressBarIndeterminate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * This reference is held so that a restart or a detach can cancel the running animation.
     */
    private var animator: ValueAnimator? = null

    /**
     * The lookup is lazy so that it runs after init has inflated the layout into this view.
     */
    private val progressiveLine: View by lazy {
        findViewById<View>(R.id.progressiveLine)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.horizontal_progress_layout, this, true)
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        progressiveLine.translationX = (animation.animatedValue as Float)
    }

    fun startAnimation() {

        // Cancelling first keeps two animators from writing translationX at once when
        // startAnimation is called repeatedly.
        animator?.cancel()
        // Each cycle moves translationX from -150 to 1000 pixels over 1000 ms. It then restarts
        // from -150 because of the default RESTART repeat mode.
        animator = ValueAnimator.ofFloat(
            -150f, 1000f
        ).apply {
            addUpdateListener(::onAnimationUpdate)
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach the animation stays cancelled until startAnimation is called again.
        animator?.cancel()
    }
}
