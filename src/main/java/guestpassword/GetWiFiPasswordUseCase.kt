/*
 * Reshapes the Wi-Fi password dashboard into password lists for each network, grouped by
 * access-zone type, keeping only keys that have an encryption key.
 */
package guestpassword

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.domain.wifi.model.WiFiDashboardDomainModel
import com.galdenix.residential.domain.wifi.model.WiFiDashboardNetworkDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import wifidomain.PasswordDomainModel

/**
 * The location's Wi-Fi dashboard ([wifipassword.GetWiFiPasswordUseCase]) split into
 * its home (primary), guest (secondary) and internet-only (other) networks.
 */
class GetWiFiPasswordUseCase(
    private val getWiFiPasswordUseCase: wifipassword.GetWiFiPasswordUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, WiFiDashboardDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): WiFiDashboardDomainModel {
        val dashboard = getWiFiPasswordUseCase.execute(Unit)
        val zones = dashboard.accessZones.orEmpty()
        // Turns one access zone into a network whose passwords are its keys with a non-null
        // encryption key, each paired with its key id; a zone whose keys are null gives an empty
        // list.
        fun network(zone: sv.AccessZoneDomainModel) = WiFiDashboardNetworkDomainModel(
            zone.keys.orEmpty().mapNotNull { key -> key.encryptionKey?.let { PasswordDomainModel(key.id, it) } }
        )
        // Merges all zones of one type into a single network: for example, two HOME zones with two
        // and one usable keys give one primary network of three passwords.
        fun networkOf(type: AccessZoneTypeDomainModel) = WiFiDashboardNetworkDomainModel(
            zones.filter { it.type == type }.flatMap { network(it).passwords.orEmpty() }
        )
        // Unlike the home and guest zones, each internet-only zone stays a separate network.
        return WiFiDashboardDomainModel(
            networkName = dashboard.ssid,
            primaryNetwork = networkOf(AccessZoneTypeDomainModel.HOME),
            secondaryNetwork = networkOf(AccessZoneTypeDomainModel.GUEST),
            otherNetworks = zones.filter { it.type == AccessZoneTypeDomainModel.INTERNET_ONLY }.map(::network),
        )
    }
}
