package viewutils

import android.view.View

/** Removes [view] from the layout. */
fun gone(view: View) {
    view.visibility = View.GONE
}

/** Shows [view]. */
fun visible(view: View) {
    view.visibility = View.VISIBLE
}
