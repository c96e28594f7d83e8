package extensions

import android.view.View

/** Shows the view. */
fun View.show() = ViewUtils.show(this)

/** Takes the view out of the layout. */
fun View.hide() = ViewUtils.hide(this)
