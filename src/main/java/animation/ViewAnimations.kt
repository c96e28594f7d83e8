package animation

import android.view.View
import animations.fadeIn as fadeInView

/** The view fades of [animations], under the package name the home screen imports. */
fun View.fadeIn(duration: Long = 300L) = fadeInView(duration)

/** Takes the view out of sight and out of the layout. */
fun View.hide() {
    visibility = View.GONE
}
