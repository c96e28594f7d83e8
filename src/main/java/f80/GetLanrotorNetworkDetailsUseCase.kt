/*
 * Builds the guest network's details from two sources: the access zones that the Wi-Fi password
 * use case returns, and the secondary network's access setting read from the network access
 * service.
 */
package f80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.settings.location.model.NetworkDetailsDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import wifipassword.GetWiFiPasswordUseCase

/**
 * The secondary (guest) network of a WPA2/WPA3 home: its name and password from the guest zone, and
 * whether its access is limited. A network never limited has no setting yet (404): not limited.
 */
class GetLanrotorNetworkDetailsUseCase(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val networkAccessService: NetworkAccessService,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, NetworkDetailsDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): NetworkDetailsDomainModel {
        // Takes the first guest zone; with none, the name and password below fall back to empty
        // strings.
        val guestZone = getWiFiPasswordUseCase.execute(Unit).accessZones.orEmpty()
            .firstOrNull { it.type == AccessZoneTypeDomainModel.GUEST }
        val response = networkAccessService.getNetworkAccess(
            accountSession.userId, accountSession.locationId, NetworkAccessIdDomainModel.Secondary.apiId()
        ).execute()
        // Any other status throws IllegalStateException, which fails the use case; a 404 goes on
        // and reads as not limited.
        check(response.isSuccessful || response.code() == 404) { "Network access not read: HTTP ${response.code()}" }
        // The password is the guest zone's last key; the limit flag is the body's purgatory field,
        // false where the body or field is missing.
        return NetworkDetailsDomainModel(
            name = guestZone?.description.orEmpty(),
            password = guestZone?.keys?.lastOrNull()?.encryptionKey.orEmpty(),
            isNetworkAccessLimited = response.body()?.get("purgatory")?.asBoolean ?: false
        )
    }
}
