package animation

import android.view.View

private const val FADE_MILLIS = 200L

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_MILLIS).setListener(null)
}

/** Fades the view out and then takes it out of the layout. */
fun View.fadeOut() {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}
