/*
 * Returns one partner preference as the use case's result. The Unit request and the coroutine
 * scope carry nothing, so each run reads the stored value anew.
 */
package v70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner offers the advanced set-up (its `advancedSetup` flag). */
class AdvancedConfigurationEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {
    /**
     * The result is whatever PartnerPrefs holds at the moment of this call.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        partnerPrefs.isAdvancedSettingsEnabled
}
