package extensions

import android.view.View

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of sight and out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Takes the view out of the layout when [isGone], shows it otherwise. */
fun View.gone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}
