/*
 * Counts the devices a network reaches from the MAC addresses listed in its matching access zones,
 * then, for online-only requests, checks them against the customer's device list fetched from the
 * network.
 */
package f80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.settings.location.model.DevicesCountRequestDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import wifipassword.GetWiFiPasswordUseCase

/**
 * How many devices a network reaches: those of its zone (the guest zone for the secondary network,
 * the home zone for the secure one), only those online now when asked.
 */
class GetNetworkAccessibleDevicesCountUseCase(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<DevicesCountRequestDomainModel, Int>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: DevicesCountRequestDomainModel, coroutineScope: CoroutineScope): Int {
        // Only Secure maps to the home zone; every other network id, Secondary included, counts
        // the guest zone.
        val zoneType = if (request.networkId == NetworkAccessIdDomainModel.Secure) AccessZoneTypeDomainModel.HOME else AccessZoneTypeDomainModel.GUEST
        // MACs of several zones of that type are merged, and the set drops duplicates, so two
        // zones listing one MAC count it once.
        val macs = getWiFiPasswordUseCase.execute(Unit).accessZones.orEmpty()
            .filter { it.type == zoneType }
            .flatMap { it.accessibleDeviceMacs.orEmpty() }
            .toSet()
        if (!request.onlineOnly) return macs.size
        // blockingFirst waits for the first device list, or uses an empty one if the stream ends
        // without one, which gives 0.
        return customerRepository.getDevices(CachePolicy.NETWORK_ONLY).blockingFirst(emptyList())
            .count { it.mac in macs && it.isConnected }
    }
}
