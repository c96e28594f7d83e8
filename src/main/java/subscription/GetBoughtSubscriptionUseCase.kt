package subscription

import com.android.billingclient.api.Purchase
import com.zenlafen.plume.core.billing.PaymentManager
import executor.SingleUseCase
import io.reactivex.Maybe

/**
 * The membership that the store holds for this user: still pending, bought and waiting to be
 * acknowledged, or none, in which case a renewal is asked for. A store that is not connected
 * answers nothing.
 */
class GetBoughtSubscriptionUseCase(
    private val paymentManager: PaymentManager,
) : SingleUseCase<GetBoughtSubscriptionUseCase.SubscriptionResult> {

    sealed class SubscriptionResult {
        object Pending : SubscriptionResult()
        object RenewalRequested : SubscriptionResult()
        data class Purchased(val purchase: Purchase) : SubscriptionResult()
    }

    override fun execute(): Maybe<SubscriptionResult> = Maybe.fromCallable {
        val purchase = paymentManager.queryPurchases(true).firstOrNull { !it.isAcknowledged }
        when {
            purchase == null -> SubscriptionResult.RenewalRequested
            purchase.purchaseState == Purchase.PurchaseState.PENDING -> SubscriptionResult.Pending
            else -> SubscriptionResult.Purchased(purchase)
        }
    }.onErrorComplete()
}
