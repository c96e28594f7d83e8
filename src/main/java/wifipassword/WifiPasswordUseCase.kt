/*
 * Runs GetWiFiPasswordUseCase, then regroups its access zones by type: every home zone's keys
 * merged into the main network, each internet-only zone kept apart, every guest zone's keys merged
 * into the guest network.
 */
package wifipassword

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import dashboard.WiFiDashboardDomainModel
import dashboard.WiFiNetworkDomainModel
import kotlinx.coroutines.CoroutineScope
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel

/**
 * The location's Wi-Fi dashboard ([GetWiFiPasswordUseCase]) split by zone: the home zone is
 * the main network, the internet-only zones the access zones, the guest zones the guest
 * network.
 */
class WifiPasswordUseCase(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, WiFiDashboardDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): WiFiDashboardDomainModel {
        val dashboard = getWiFiPasswordUseCase.execute(Unit)
        val zones = dashboard.accessZones.orEmpty()
        // Collects the keys of all zones of one type in zone order, null keys adding none; home
        // zones with keys [a] and [b, c] give [a, b, c], and a null zone list gives none.
        fun passwordsOf(type: AccessZoneTypeDomainModel) =
            zones.filter { it.type == type }.flatMap { it.keys.orEmpty() }
        // Internet-only zones become one network each, with their keys passed as they stand, null
        // included.
        return WiFiDashboardDomainModel(
            networkName = dashboard.ssid,
            mainNetwork = WiFiNetworkDomainModel(passwordsOf(AccessZoneTypeDomainModel.HOME)),
            accessZones = zones.filter { it.type == AccessZoneTypeDomainModel.INTERNET_ONLY }
                .map { WiFiNetworkDomainModel(it.keys) },
            guestNetwork = WiFiNetworkDomainModel(passwordsOf(AccessZoneTypeDomainModel.GUEST)),
        )
    }
}
