/*
 * Adapts one target object to three callbacks: a lock-guarded section that schedules every context
 * the store loads, a steps-card click that sends StepsCardClicked to the fragment's view model,
 * and a success handler that returns a completed operation holding the target. Each method casts
 * target only when it runs, so a target of the wrong type throws ClassCastException at that call.
 */
package app.listeners

import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.widget.cardview.StepsCardView
import connectpiecesflow.BeldaVexAction
import guard.LockGuard
import tasks.AsyncOperation
import tasks.AsyncOperations
import tasks.SuccessHandler

// One target object serves several unrelated callbacks; each callback casts it to the type it needs.
class BeldaVexCallback(private val target: Any) : LockGuard.Section<Any?>,
    SuccessHandler<Any?, Any?>,
    StepsCardView.ActionListener {
    override fun execute(): Any? {
        val initializer = target as SchedulingInitializer
        for (context in initializer.store.loadContexts()) {
            // Every context gets the same argument 1, and an empty list schedules nothing.
            initializer.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun onActionClicked() {
        (target as BeldaVexFragment).viewModel().onAction(BeldaVexAction.StepsCardClicked)
    }

    override fun onSuccess(result: Any?): AsyncOperation<Any?> {
        val fetchResponse = target as com.google.firebase.remoteconfig.internal.b_2.a_2
        // The incoming result is ignored.
        return AsyncOperations.completed(fetchResponse)
    }
}
