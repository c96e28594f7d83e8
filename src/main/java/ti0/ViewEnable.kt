package ti0

import android.view.View

/** Part F/G (home freeze): the view takes taps again. */
fun View.enable() {
    isEnabled = true
}

/** Part F/G (home freeze): the view takes no taps. */
fun View.disable() {
    isEnabled = false
}
