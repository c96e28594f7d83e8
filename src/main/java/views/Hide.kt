package views

import android.view.View

/** Takes [view] out of sight and out of the layout. */
fun hide(view: View) {
    view.visibility = View.GONE
}
