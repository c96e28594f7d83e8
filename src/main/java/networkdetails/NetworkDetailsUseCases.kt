/*
 * Two background use cases read the session's location from the cloud's home facade: one describes
 * the guest network, the other counts devices per access zone. Each asks getHomeFacade for one
 * section, waits for it with blockingGet on the use case's background context, and reduces the
 * reply to a plain value.
 */
package networkdetails

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.settings.location.model.DevicesCountRequestDomainModel
import com.galdenix.wifi.domain.settings.location.model.NetworkDetailsDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * The location's guest (fronthaul) network: its name, its first guest password and whether access
 * to it is limited, which it is when guest passwords are given out.
 */
class GetFronthaulNetworkDetailsUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, NetworkDetailsDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): NetworkDetailsDomainModel {
        val network = customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.WIFI_NETWORK)
            .blockingGet().wifiNetwork
        // A missing network gives no keys, so the result is an empty name, an empty password and
        // no limit. With keys HOME, GUEST a and GUEST b, the password is a and access is limited.
        val guestKeys = network?.keys.orEmpty().filter { it.accessZone == AccessZone.Type.GUEST }
        return NetworkDetailsDomainModel(
            name = network?.ssid.orEmpty(),
            password = guestKeys.firstOrNull()?.encryptionKey.orEmpty(),
            isNetworkAccessLimited = guestKeys.isNotEmpty()
        )
    }
}

/** How many of the location's devices are on a network (guest for Secondary and Guest), optionally online only. */
class GetNetworkAccessibleDevicesCountUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<DevicesCountRequestDomainModel, Int>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: DevicesCountRequestDomainModel, coroutineScope: CoroutineScope): Int {
        // Every id other than Secure, whether Secondary or Guest, maps to the guest zone.
        val zone = if (request.networkId == NetworkAccessIdDomainModel.Secure) AccessZone.Type.HOME else AccessZone.Type.GUEST
        // Devices without a zone count as home, and online only keeps the CONNECTED ones. For
        // devices HOME connected, no zone offline and GUEST connected, Secure gives 1 when online
        // only and 2 otherwise.
        return customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.DEVICES)
            .blockingGet().devices.orEmpty()
            .filter { (it.accessZoneType ?: AccessZone.Type.HOME) == zone }
            .count { !request.onlineOnly || it.connectionState == SummaryResponse.ConnectionState.CONNECTED }
    }
}
