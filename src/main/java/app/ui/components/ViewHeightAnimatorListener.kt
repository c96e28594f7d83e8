/*
 * Resizes a view's height on each frame of an Int ValueAnimator to expand or collapse it. On the
 * final frame a closing view is set to GONE, an opening view switches to WRAP_CONTENT, and
 * onComplete is invoked.
 */
package app.ui.components

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewHeightAnimatorListener(
    private val valueAnimator: ValueAnimator,
    private val view: View,
    private val mode: Int,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = animatedValue
        if (mode == MODE_CLOSE) {
            view.layoutParams = layoutParams
        }
        if (animation.animatedFraction == 1f) {
            if (mode == MODE_CLOSE) {
                view.visibility = View.GONE
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            onComplete.invoke()
        }
        // Applied after the final-frame check, so an opening view's last update uses WRAP_CONTENT
        // instead of the animated pixel height.
        if (mode == MODE_OPEN) {
            view.layoutParams = layoutParams
        }
    }
}

private const val MODE_CLOSE = 0
private const val MODE_OPEN = 1
