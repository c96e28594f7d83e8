package ti0

import android.view.View

/** The view takes taps again. */
fun View.enable() {
    isEnabled = true
}

/** The view takes no taps. */
fun View.disable() {
    isEnabled = false
}
