/*
 * Runs one posted animation step, telling the target whether the animator's integer value is
 * non-zero.
 */
package app.ui.widget

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.InternetSpeedResultView

class InternetSpeedUpdateRunnable(
    animation: ValueAnimator,
    target: InternetSpeedResultView.AnimationTarget
) : Runnable {
    val animation: ValueAnimator
    val target: InternetSpeedResultView.AnimationTarget

    init {
        this.animation = animation
        this.target = target
    }

    override fun run() {
        // The run happens after a delay, so steps that arrive once the animator has stopped are
        // skipped.
        if (animation.isRunning) {
            val animatedValue: Int = animation.animatedValue as Int
            // For example, 0 gives false and 5 gives true.
            target.onAnimationStep(animatedValue != 0)
        }
    }
}
