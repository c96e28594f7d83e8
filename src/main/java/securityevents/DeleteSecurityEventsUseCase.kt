package securityevents

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.data.core.physicalsecurity.datasource.remote.TorreNixService
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the location's security events (anomalies, blocked DNS requests and IP threats) in the
 * cloud; a refused request fails the use case.
 */
class DeleteSecurityEventsUseCase internal constructor(
    private val service: TorreNixService,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        val response = service.deleteSecurityEvents().execute()
        check(response.isSuccessful) { "Deleting the security events failed: ${response.code()}" }
    }
}
