/*
 * Fetches the location's Wi-Fi network from the cloud for the session's user and location and maps
 * its encryption text to a WPA mode, emitted once.
 */
package wifisecurity

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import executor.SingleUseCase
import io.reactivex.Maybe
import session.AccountSession

/** The WPA mode of the location's Wi-Fi network, from the encryption that the cloud reports. */
class GetWpaSecurityModeUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
) : SingleUseCase<WpaModeDomainModel> {

    /**
     * Case is ignored, so "WPA2-WPA3" gives Wpa2Wpa3; two spellings give Wpa1Wpa2, and a missing
     * network, missing encryption or other text gives Unknown, not an error.
     */
    override fun execute(): Maybe<WpaModeDomainModel> =
        customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.WIFI_NETWORK)
            .map { facade ->
                when (facade.wifiNetwork?.encryption?.lowercase()) {
                    "open" -> WpaModeDomainModel.Open
                    "wpa1-wpa2", "wpa-wpa2" -> WpaModeDomainModel.Wpa1Wpa2
                    "wpa2" -> WpaModeDomainModel.Wpa2
                    "wpa2-wpa3" -> WpaModeDomainModel.Wpa2Wpa3
                    "wpa3" -> WpaModeDomainModel.Wpa3
                    else -> WpaModeDomainModel.Unknown
                }
            }.toMaybe()
}
