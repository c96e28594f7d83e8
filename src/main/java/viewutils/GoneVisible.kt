package viewutils

import android.view.View

/** Part F/G (home freeze): removes [view] from the layout. */
fun gone(view: View) {
    view.visibility = View.GONE
}

/** Part F/G (home freeze): shows [view]. */
fun visible(view: View) {
    view.visibility = View.VISIBLE
}
