package oj

import android.view.View
import extensions.ViewUtils
import extensions.gone as goneIf

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [isVisible], takes it out of the layout otherwise. */
fun View.visibleIf(isVisible: Boolean) = goneIf(!isVisible)

/** Takes the view out of the layout when [isGone], shows it otherwise. */
fun View.justifyVisibility(isGone: Boolean) = goneIf(isGone)

/** Fades the view in over [timeInMillis]. */
fun View.showAnimated(timeInMillis: Long) = ViewUtils.showAnimated(this, timeInMillis)

/** Fades the view out over [timeInMillis], then takes it out of the layout. */
fun View.hideAnimated(timeInMillis: Long) = ViewUtils.hideAnimated(this, timeInMillis)
