/*
 * On every frame it posts an InternetSpeedUpdateRunnable onto the target's text view, so the step
 * runs later on the UI thread.
 */
package app.ui.widget

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.InternetSpeedResultView

class InternetSpeedAnimatorListener(target: InternetSpeedResultView.AnimationTarget) :
    ValueAnimator.AnimatorUpdateListener {
    val target: InternetSpeedResultView.AnimationTarget

    init {
        this.target = target
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If the referenced view is gone, get() yields null and that frame is skipped.
        val textView = target.textViewReference.get()
        textView?.post(InternetSpeedUpdateRunnable(animation, target))
    }
}
