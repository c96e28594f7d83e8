/*
 * Drives a renewal through callbacks rather than through the returned Completable. It registers a
 * purchase listener, then asks the store for product details, and every later outcome arrives on
 * the callbacks. The Completable completes once both calls return, not when the purchase ends.
 */
package subscription

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zenlafen.plume.core.billing.PaymentManager
import com.zenlafen.plume.core.billing.PurchaseStatus
import com.zenlafen.plume.core.billing.SkuDetailsStatus
import executor.CompletableUseCase
import io.reactivex.Completable
import purchase.AcknowledgementResult
import purchase.SkuProvider

/**
 * Takes a membership renewal through the store: finds the membership's product and hands it to the
 * screen, which starts the store's purchase; a bought membership is then acknowledged. Every other
 * outcome reaches onError.
 */
class ProgressRenewalFlowUseCase(
    private val paymentManager: PaymentManager,
    private val skuProvider: SkuProvider,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
) : CompletableUseCase<ProgressRenewalFlowUseCase.Callbacks> {

    class Callbacks(
        val bindSkuTo: (SkuDetails) -> Unit,
        val usePurchaseToAcknowledge: (Purchase) -> Unit,
        val onPurchaseAcknowledged: (AcknowledgementResult) -> Unit,
        val onError: (RenewalFlowResponse) -> Unit,
    )

    override fun execute(param: Callbacks): Completable = Completable.fromAction {
        /**
         * The listener is set before the product query, so a purchase started from the bound
         * product already has a receiver.
         */
        paymentManager.setPurchaseListener { result ->
            when (result.status) {
                PurchaseStatus.Success -> result.purchases.forEach { purchase ->
                    param.usePurchaseToAcknowledge(purchase)
                    // Each purchase is acknowledged on its own, and its result goes to
                    // onPurchaseAcknowledged.
                    acknowledgePurchaseUseCase.execute(purchase).subscribe(param.onPurchaseAcknowledged, {})
                }
                // Cancellation and an owned membership get their own responses; any other status
                // is an Error.
                PurchaseStatus.UserCancelled -> param.onError(RenewalFlowResponse.Cancelled)
                PurchaseStatus.Owned -> param.onError(RenewalFlowResponse.Owned)
                else -> param.onError(RenewalFlowResponse.Error)
            }
        }
        paymentManager.querySkuDetails({ result ->
            val sku = result.skus.values.firstOrNull()
            // Only the first product in the answer is bound; a failed query or an empty answer
            // ends the flow with Error.
            if (result.status == SkuDetailsStatus.Success && sku != null) param.bindSkuTo(sku)
            else param.onError(RenewalFlowResponse.Error)
        }, true, *skuProvider.skuIds())
    }
}
