package yw

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Signs the user out: ends the session on the cloud (a failed call still signs out here) and drops it here. */
class SignOutUseCase(
    private val customerRepository: CustomerRepository,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        customerRepository.logout().onErrorComplete().blockingAwait()
        accountSession.clear()
    }
}
