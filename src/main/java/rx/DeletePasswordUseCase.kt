/*
 * Sends the request's zone id and password id, together with the session's user and location ids,
 * to the customer API's zone-key delete call.
 */
package rx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Deletes a password of one of the location's Wi-Fi zones. */
class DeletePasswordUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<DeletePasswordUseCase.Request, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Request, coroutineScope: CoroutineScope) {
        // The API is only resolved here, on first use, because it is held lazily; blockingGet
        // holds this suspending call until the cloud call ends.
        customerApi.value.deleteZoneKey(accountSession.userId, accountSession.locationId, request.accessZoneId, request.passwordId)
            .blockingGet()
    }

    data class Request(val accessZoneId: Int, val passwordId: Int)
}
