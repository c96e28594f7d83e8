package anim

import android.view.View
import animations.fadeIn as fadeInView
import animations.fadeOut as fadeOutView

/** The view fades of [animations], under the package name some views import. */
fun View.fadeIn(duration: Long = 300L) = fadeInView(duration)

fun View.fadeOut(duration: Long = 300L) = fadeOutView(duration)
