package wpamode

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The WPA mode of the location's Wi-Fi network, for view models that run use cases in their scope:
 * it waits for the app's one reading of the mode ([wifisecurity.GetWpaSecurityModeUseCase]).
 */
class GetWpaSecurityModeUseCase(
    private val getWpaSecurityModeUseCase: wifisecurity.GetWpaSecurityModeUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, WpaModeDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): WpaModeDomainModel =
        getWpaSecurityModeUseCase.execute().blockingGet() ?: WpaModeDomainModel.Unknown
}
