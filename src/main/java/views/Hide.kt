package views

import android.view.View

/** Part B (onboarding): takes [view] out of sight and out of the layout. */
fun hide(view: View) {
    view.visibility = View.GONE
}
