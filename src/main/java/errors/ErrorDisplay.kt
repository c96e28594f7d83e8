package errors

import android.view.View

/** A screen that shows failures itself, next to the view they come from. */
interface ErrorDisplay {
    fun showError(t: Throwable, source: View)
}
