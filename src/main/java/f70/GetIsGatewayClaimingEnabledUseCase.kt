package f70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner lets users claim their gateway (set it up by claiming it) in the set-up. */
class GetIsGatewayClaimingEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        partnerPrefs.getFlag(PartnerPrefs.KEY_GATEWAY_CLAIMING, false)
}
