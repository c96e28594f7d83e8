/*
 * Builds a WifiNetwork from the request and sends it to the cloud for the signed-in user and
 * location. It blocks the background coroutine until the call ends. The private toEncryption maps
 * the WPA mode to the encryption string. With no signed-in user or location, or an Unknown mode,
 * it throws and sends nothing.
 */
package wpamode

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/**
 * Saves the location's Wi-Fi network (name, password) with the chosen WPA mode, as the encryption
 * that the cloud reports back to [wifisecurity.GetWpaSecurityModeUseCase].
 */
class SaveWpaModeUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<SetupWifiRequestDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: SetupWifiRequestDomainModel, coroutineScope: CoroutineScope) {
        val userId = accountSession.userId
        val locationId = accountSession.locationId
        // Both ids must be non-null and non-empty; otherwise check throws IllegalStateException
        // before the network object is built.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        val network = WifiNetwork().apply {
            ssid = request.ssid
            encryptionKey = request.encryptionKey
            encryption = request.wpaMode.toEncryption()
        }
        // blockingGet keeps the save inside executeInBackground, so a cloud error is thrown from
        // the use case rather than lost.
        customerApi.value.updateWifiNetwork(userId, locationId, network).blockingGet()
    }

    private fun WpaModeDomainModel.toEncryption(): String = when (this) {
        WpaModeDomainModel.Open -> "open"
        WpaModeDomainModel.Wpa1Wpa2 -> "wpa-wpa2"
        WpaModeDomainModel.Wpa2 -> "wpa2"
        WpaModeDomainModel.Wpa2Wpa3 -> "wpa2-wpa3"
        WpaModeDomainModel.Wpa3 -> "wpa3"
        // Unknown has no encryption string, so the save fails here rather than sending a mode.
        WpaModeDomainModel.Unknown -> throw IllegalArgumentException("No WPA mode to save")
    }
}
