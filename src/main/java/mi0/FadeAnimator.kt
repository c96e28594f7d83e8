/*
 * Keeps at most one running animation: each fade or pulse cancels the one before, so a fade also
 * ends a pulse.
 */
package mi0

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Fades a view to a given opacity, or pulses it until the next fade. */
class FadeAnimator {

    private var animator: ValueAnimator? = null

    fun fadeTo(view: View, alpha: Float) {
        animator?.cancel()
        // Starting from the view's current alpha lets the fade continue from wherever a cancelled
        // animation left off.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha).apply {
            duration = DURATION_MS
            start()
        }
    }

    fun startPulse(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
            duration = DURATION_MS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private companion object {
        const val DURATION_MS = 500L
    }
}
