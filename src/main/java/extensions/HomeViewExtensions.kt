package extensions

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

// The view helpers of the home screen and its footer.

/** Shows the view. */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** Hides the view while it keeps its place in the layout. */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], takes it out of the layout otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Takes the picture off the image view. */
fun ImageView.clearImage() {
    setImageDrawable(null)
}

/**
 * Runs [action] on a click, but not again within [windowMs] of the last one; disposing the result
 * takes the click listener off.
 */
fun View.onThrottledClick(windowMs: Long = 1_000L, action: () -> Unit): Disposable? {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= windowMs) {
            last = now
            action()
        }
    }
    return Disposables.fromAction { setOnClickListener(null) }
}
