/*
 * Writes a network's limited flag to the cloud. The request's flag becomes a one-field JSON body,
 * sent with the session's user and location and the network's path id. A reply outside 2xx fails
 * the use case.
 */
package f80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.settings.location.model.UpdateWiFiNetworkPurgatoryRequestDomainModel
import com.google.gson.JsonObject
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Limits a network's access, or lifts the limit ("purgatory" on or off). */
class UpdateWiFiNetworkPurgatoryUseCase(
    private val networkAccessService: NetworkAccessService,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<UpdateWiFiNetworkPurgatoryRequestDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: UpdateWiFiNetworkPurgatoryRequestDomainModel, coroutineScope: CoroutineScope) {
        val body = JsonObject().apply { addProperty("purgatory", request.isNetworkAccessLimited) }
        // execute() is Retrofit's synchronous call, so it blocks this background thread until the
        // reply arrives.
        val response = networkAccessService.putNetworkAccess(
            accountSession.userId, accountSession.locationId, request.networkId.apiId(), body
        ).execute()
        // check throws IllegalStateException carrying the status, e.g. a 404 reply gives "HTTP
        // 404"; a network failure has already thrown an IOException from execute().
        check(response.isSuccessful) { "Network access not written: HTTP ${response.code()}" }
    }
}
