package viewextensions

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of sight and out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view when [visible], hides it otherwise. */
fun View.isVisible(visible: Boolean) {
    if (visible) show() else hide()
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}
