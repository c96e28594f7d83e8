package i80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Whether WPA2/WPA3 networks keep guest devices apart, for view models that run use cases in their
 * scope: it waits for the app's one reading ([wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase]).
 */
class GetIsWifiSecurityGuestDevicesEnabledUseCase(
    private val getIsWifiSecurityGuestDevicesEnabledUseCase: wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        getIsWifiSecurityGuestDevicesEnabledUseCase.execute().blockingGet() ?: false
}
