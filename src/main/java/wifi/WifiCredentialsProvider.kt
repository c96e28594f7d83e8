package wifi

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import io.reactivex.Single
import session.AccountSession

/**
 * The Wi-Fi network that the new gateway takes on: the name of the location's network in the
 * cloud ("" while the location has none yet, for the user to choose).
 */
class WifiCredentialsProvider(
    private val customerApi: CustomerApi,
    private val accountSession: AccountSession,
) {

    /** The location's network stands without WPA security, which the pods need. */
    class WpaSecurityNotConfiguredException : IllegalStateException("The Wi-Fi network has no WPA security")

    /** The network's name; fails with [WpaSecurityNotConfiguredException] for a network without WPA. */
    fun ssid(): Single<String> =
        customerApi.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.WIFI_NETWORK).map { facade ->
            val network = facade.wifiNetwork
            val ssid = network?.ssid.orEmpty()
            if (ssid.isNotEmpty() && !network!!.isWPASecurity()) throw WpaSecurityNotConfiguredException()
            ssid
        }
}
