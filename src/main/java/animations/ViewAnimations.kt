package animations

import android.view.View

private const val DEFAULT_DURATION = 300L
private const val FADED_ALPHA = 0.5f

/** Fades the view in over [duration] ms, showing it first. */
fun View.fadeIn(duration: Long = DEFAULT_DURATION) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setStartDelay(0).setDuration(duration)
}

/** Fades the view out over [duration] ms; it keeps its place in the layout. */
fun View.fadeOut(duration: Long = DEFAULT_DURATION) {
    animate().cancel()
    animate().alpha(0f).setStartDelay(0).setDuration(duration).withEndAction { visibility = View.INVISIBLE }
}

/** Brightens the view when [isEnabled], dims it otherwise. */
fun View.fade(isEnabled: Boolean): View = apply {
    animate().alpha(if (isEnabled) 1f else FADED_ALPHA).setStartDelay(0).setDuration(DEFAULT_DURATION)
}

/** Fades the view in or out of the layout over [duration] ms. */
fun View.animateVisibility(visible: Boolean, duration: Long) {
    if (visible) {
        fadeIn(duration)
    } else {
        animate().cancel()
        animate().alpha(0f).setStartDelay(0).setDuration(duration).withEndAction { visibility = View.GONE }
    }
}

/** As [animateVisibility], with the duration in whole ms. */
fun View.animateVisibility(visible: Boolean, duration: Int) = animateVisibility(visible, duration.toLong())

/** Shows the view and fades it in over [duration] ms after [delay] ms. */
fun View.fadeInWithDelay(delay: Long = DEFAULT_DURATION, duration: Long = DEFAULT_DURATION) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setStartDelay(delay).setDuration(duration)
}
