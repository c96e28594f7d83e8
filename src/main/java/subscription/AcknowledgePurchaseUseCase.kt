/*
 * Turns a store purchase into one of three results, billing failed, cloud failed or success, and
 * never ends in an error, because each stage falls back to a result.
 */
package subscription

import com.android.billingclient.api.Purchase
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.zenlafen.plume.core.billing.PaymentManager
import executor.ResultUseCase
import io.reactivex.Single
import purchase.AcknowledgementResult

/**
 * Acknowledges a bought membership with the store, then checks that the cloud has taken it: the
 * location's service level must be full.
 */
class AcknowledgePurchaseUseCase(
    private val paymentManager: PaymentManager,
    private val checkLocationServiceLevelUseCase: CheckLocationServiceLevelUseCase,
) : ResultUseCase<Purchase, AcknowledgementResult> {

    /**
     * If the acknowledgement fails, the cloud check is skipped and the result is BillingFailed.
     */
    override fun execute(param: Purchase): Single<AcknowledgementResult> =
        Single.fromCallable { paymentManager.acknowledgePurchase(param) }
            .flatMap {
                // A basic or missing service level, an empty answer and a failed request all give
                // ApiFailed; only FULL gives ApiSuccess.
                checkLocationServiceLevelUseCase.execute()
                    .map { if (it == ServiceLevelStatus.FULL) AcknowledgementResult.ApiSuccess else AcknowledgementResult.ApiFailed }
                    .toSingle(AcknowledgementResult.ApiFailed)
                    .onErrorReturnItem(AcknowledgementResult.ApiFailed)
            }
            .onErrorReturnItem(AcknowledgementResult.BillingFailed)
}
