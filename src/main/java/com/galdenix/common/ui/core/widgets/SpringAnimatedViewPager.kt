package com.galdenix.common.ui.core.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager

/**
 * A pager of cards that, while its spring animation runs, nudges its pages sideways now and then
 * and lets them spring back, to show that there is more to swipe to.
 */
class SpringAnimatedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private var spring: ValueAnimator? = null

    fun startSpringAnimation() {
        if (spring != null) return
        val nudge = resources.displayMetrics.density * NUDGE_DP
        spring = ValueAnimator.ofFloat(0f, -nudge, 0f).apply {
            duration = SPRING_MILLIS
            startDelay = PAUSE_MILLIS
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val offset = animator.animatedValue as Float
                for (i in 0 until childCount) getChildAt(i).translationX = offset
            }
            start()
        }
    }

    fun stopSpringAnimation() {
        spring?.cancel()
        spring = null
        for (i in 0 until childCount) getChildAt(i).translationX = 0f
    }

    override fun onDetachedFromWindow() {
        stopSpringAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val NUDGE_DP = 24f
        const val SPRING_MILLIS = 900L
        const val PAUSE_MILLIS = 2_000L
    }
}
