/*
 * Creates a guest network for the signed-in location with two cloud calls. The first creates a
 * GUEST access zone described by the request's SSID. The second creates an enabled encryption-key
 * password tied to that zone's id. Each call blocks for its first emitted value, so the password
 * is only requested once the zone exists. The customer API is lazy and is resolved when first
 * used.
 */
package i80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.Password
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * Sets up a secondary (guest) network of the location's Wi-Fi: a guest zone named
 * by the request's SSID, with the request's password as its key.
 */
class SetupSecondaryLanrotorNetworkUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<SetupWifiRequestDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: SetupWifiRequestDomainModel, coroutineScope: CoroutineScope) {
        val userId = accountSession.userId
        val locationId = accountSession.locationId
        // check throws IllegalStateException before any cloud call when either id is null or
        // empty, so nothing is created without a signed-in location.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        // If this call fails, blockingFirst throws, and the password is never requested.
        val zone = customerApi.value.createAccessZone(
            userId, locationId, AccessZone(type = AccessZone.Type.GUEST, description = request.ssid)
        ).blockingFirst()
        customerApi.value.createPassword(
            userId, locationId, zone.id ?: 0,
            Password(
                encryptionKey = request.encryptionKey,
                isEnabled = true,
                format = Password.PasswordType.ENCRYPTION_KEY,
                accessZone = AccessZone.Type.GUEST,
            )
        ).blockingFirst()
    }
}
