package visibility

import android.view.View

/** The view takes no room. */
fun View.gone() {
    visibility = View.GONE
}

/** The view keeps its room but is not drawn. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}
