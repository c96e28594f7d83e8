/*
 * Updates one Wi-Fi zone password through the customer API. It runs as a background use case for
 * the session's user and location, and its request carries the zone id and the password.
 */
package gx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.Password
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Writes a password of one of the location's Wi-Fi zones (its key, whether it is on, its expiry). */
class UpdatePasswordUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<UpdatePasswordUseCase.Request, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Request, coroutineScope: CoroutineScope) {
        // The password's own id picks the key within the zone. blockingGet holds this coroutine
        // until the call ends, so a failed call surfaces as an exception from executeInBackground.
        customerApi.value.updateZoneKey(accountSession.userId, accountSession.locationId, request.accessZoneId, request.password.id, request.password)
            .blockingGet()
    }

    data class Request(val accessZoneId: Int, val password: Password)
}
