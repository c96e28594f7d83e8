/*
 * View state holding one verification item, by default a NetworkName with an empty name.
 */
package app.verify.wifi

import viewstate.ViewState
import wifiverification.VerifyWifiNetworkInformation

data class VerifyWifiNetworkViewState(
    val verifyWifiNetworkInformation: VerifyWifiNetworkInformation = VerifyWifiNetworkInformation.NetworkName("")
) : ViewState
