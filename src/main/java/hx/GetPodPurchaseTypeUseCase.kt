/*
 * Answers Available or NotAvailable from the partner's showBuyMorePods flag, on the background
 * context given by the provider. The Unit request carries no input.
 */
package hx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import ex.PodPurchaseTypeDomainModel
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner offers more pods to buy (its "buy more pods" setting). */
class GetPodPurchaseTypeUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, PodPurchaseTypeDomainModel>(coroutineContextProvider) {

    /**
     * The flag is read again on every run, so a changed preference shows on the next execute.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        if (partnerPrefs.showBuyMorePods) PodPurchaseTypeDomainModel.Available else PodPurchaseTypeDomainModel.NotAvailable
}
