package vk

import android.view.View

/**
 * Folds a panel's list away ([expand], as the person panel calls it when its
 * list shows) or back into sight ([collapse]), then runs the caller's block.
 */
class ExpandCollapseAnimator {

    fun expand(view: View, duration: Long, then: () -> Unit = {}) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            then()
        }.start()
    }

    fun collapse(view: View, duration: Long, then: () -> Unit = {}) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).withEndAction { then() }.start()
    }
}
