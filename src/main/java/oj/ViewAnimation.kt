package oj

import android.view.View
import extensions.ViewUtils

/** Fades the view in over [timeInMillis]. */
fun View.showAnimated(timeInMillis: Long) = ViewUtils.showAnimated(this, timeInMillis)

/** Fades the view out over [timeInMillis], then takes it out of the layout. */
fun View.hideAnimated(timeInMillis: Long) = ViewUtils.hideAnimated(this, timeInMillis)
