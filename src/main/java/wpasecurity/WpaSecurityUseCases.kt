package wpasecurity

/** The WPA mode of the location's network, as a use case that view models run in their scope. */
typealias GetWpaSecurityModeUseCase = wpamode.GetWpaSecurityModeUseCase

/** Whether WPA3 networks keep guest devices on a WPA2 password, as a use case that view models run in their scope. */
class GetIsWifiSecurityGuestDevicesEnabledUseCase(
    private val useCase: wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase,
    coroutineContextProvider: coroutine.CoroutineContextProvider,
) : com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: kotlinx.coroutines.CoroutineScope): Boolean =
        useCase.execute().blockingGet() ?: false
}
