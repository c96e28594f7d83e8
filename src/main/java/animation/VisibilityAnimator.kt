package animation

import android.view.View

/** Fades a view out of or into sight, then runs the caller's block. */
class VisibilityAnimator {

    fun hide(view: View, duration: Long, then: () -> Unit = {}) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            then()
        }.start()
    }

    fun show(view: View, duration: Long, then: () -> Unit = {}) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).withEndAction { then() }.start()
    }
}
