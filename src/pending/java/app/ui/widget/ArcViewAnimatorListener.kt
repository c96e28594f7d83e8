/*
 * Pushes each animation frame's float value into an ArcView's progress and redraws the view.
 */
package app.ui.widget

import android.animation.ValueAnimator
import com.galdenix.residential.ui.device.widget.ArcView

class ArcViewAnimatorListener(arcView: ArcView) : ValueAnimator.AnimatorUpdateListener {
    val arcView: ArcView = arcView

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Reads from the view's own progressAnimator rather than the animation argument, and a
        // null animator throws here.
        arcView.progress = arcView.progressAnimator!!.animatedValue as Float
        arcView.invalidate()
    }
}
