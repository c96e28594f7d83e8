package f70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * Keeps whether the location's gateway is a pod (the set-up then
 * connects pods), as [AccountSession.isPodSetup] reads it.
 */
class SetIsGatewayPodSetupUseCase(
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) =
        accountSession.setInternetGatewayIsAnExtender(request)
}
