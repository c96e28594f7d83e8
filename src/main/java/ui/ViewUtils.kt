package ui

import android.view.View

/** Shows and hides views. */
object ViewUtils {

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** Shown when [visible], else out of the layout. */
    fun visibleIf(view: View, visible: Boolean) = if (visible) visible(view) else gone(view)
}
