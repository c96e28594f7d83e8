/*
 * A background use case that reports whether per-device Wi-Fi passwords are enabled, read from the
 * partner's stored setting. It takes no input, so callers pass Unit.
 */
package homepass

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner offers per-device Wi-Fi passwords. */
class GetIsHomePassEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        partnerPrefs.isHomePassEnabled()
}
