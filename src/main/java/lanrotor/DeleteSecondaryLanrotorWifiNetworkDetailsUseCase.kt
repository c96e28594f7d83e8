package lanrotor

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import px.WiFiDashboardDomainModel
import session.AccountSession
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import wifipassword.GetWiFiPasswordUseCase

/**
 * Removes the secondary (guest) networks of the location's Wi-Fi: reads the Wi-Fi dashboard and
 * deletes each of its guest zones in the cloud. The home and internet-only zones stay.
 */
class DeleteSecondaryLanrotorWifiNetworkDetailsUseCase(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        val userId = accountSession.userId
        val locationId = accountSession.locationId
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        val dashboard: WiFiDashboardDomainModel = getWiFiPasswordUseCase.execute(Unit)
        dashboard.accessZones.orEmpty()
            .filter { it.type == AccessZoneTypeDomainModel.GUEST }
            .mapNotNull { it.id }
            .forEach { zoneId -> customerApi.value.deleteZone(userId, locationId, zoneId).blockingGet() }
    }
}
