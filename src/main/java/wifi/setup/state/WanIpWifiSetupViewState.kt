/*
 * View state for WAN IP Wi-Fi setup, with the Wi-Fi information starting as Initial.
 */
package wifi.setup.state

import presentation.ViewState
import wifiinformation.WifiInformationState

data class WanIpWifiSetupViewState(
    val wifiInformationState: WifiInformationState = WifiInformationState.Initial
) : ViewState
