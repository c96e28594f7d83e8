package ti0

import android.view.View

/** Shows the view when [visible], else takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}
