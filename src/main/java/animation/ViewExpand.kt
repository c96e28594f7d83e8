/*
 * Measures the view at its parent's width (unbounded while the parent has no width), shrinks it to
 * one pixel and shows it, then an Animation raises its layout height every frame up to the
 * measured height.
 */
package animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Opens a hidden view by growing it to its measured height. */
object ViewAnimations {

    private const val DURATION_PER_DP = 1L

    fun expand(view: View) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame sets WRAP_CONTENT rather than a fixed height, so the view still
                // follows later changes of its content.
                view.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        }
        // One ms per dp: a 300 px view at density 2 grows over 150 ms.
        animation.duration = DURATION_PER_DP * (targetHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }
}
