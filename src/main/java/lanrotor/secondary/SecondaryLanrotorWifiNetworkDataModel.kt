/*
 * Holds one secondary Wi-Fi network's id, SSID, password and enabled state.
 */
package lanrotor.secondary

data class SecondaryLanrotorWifiNetworkDataModel(
    val networkId: String,
    val ssid: String,
    val password: String,
    val isEnabled: Boolean,
)
