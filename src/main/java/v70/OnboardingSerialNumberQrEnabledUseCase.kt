package v70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner lets users scan the pod's serial number (QR code) in the set-up. */
class OnboardingSerialNumberQrEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        partnerPrefs.getFlag(PartnerPrefs.KEY_ONBOARDING_SERIAL_NUMBER_QR, false)
}
