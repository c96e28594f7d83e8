/*
 * Runs as an RxJava Action that backs off and reconnects the payment manager. Each run grows the
 * manager's retry delay, asks the manager to reconnect, and then calls into the shared
 * CompositeDisposable.
 */
package app.billing

import com.galdenix.inappbilling.PaymentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class PaymentRefreshAction(
    val paymentManager: PaymentManager,
    val compositeDisposable: CompositeDisposable
) : Action {

    override fun run() {
        val paymentManager = this.paymentManager
        val compositeDisposable = this.compositeDisposable
        // Double the retry delay before trying again.
        paymentManager.retryDelay += paymentManager.retryDelay
        // The delay is grown before reconnect, so reconnect sees the new value; a starting delay
        // of 500 becomes 1000, then 2000 and 4000 on later runs.
        paymentManager.reconnect()
        compositeDisposable.d()
    }
}
