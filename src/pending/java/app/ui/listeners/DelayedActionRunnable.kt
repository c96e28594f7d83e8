/*
 * Runs one of two actions picked by an integer selector. With 0, the view is passed to
 * InAppMessageImmersiveBaseView.b. Any other value clears pendingAction on a HideOnScrollBehavior.
 * The object must match the selector, or the cast throws ClassCastException.
 */
package app.ui.listeners

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.galdenix.common.ui.widget.stackedbottomnavigationview.HideOnScrollBehavior
import android.view.View

/**
 * Runnable that performs one of several actions, chosen by [functionSelector].
 */
class DelayedActionRunnable(
    private val view : Any, private val functionSelector: Int
) : Runnable {
    override fun run() {
        when(functionSelector) {
            0 -> InAppMessageImmersiveBaseView.b(view as View)
            else -> (view as HideOnScrollBehavior).run {
                pendingAction = null
            }
        }
    }
}
