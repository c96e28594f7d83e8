package state

import wifisecurity.WpaMode

/**
 * The Wi-Fi security screen: the network's WPA mode, and the name, password and more-info page
 * that its changes use.
 */
data class WifiSecurityViewState(
    val wpaMode: WpaMode = WpaMode.Unknown,
    val networkName: String = "",
    val password: String = "",
    val moreInfoUrl: String = "",
)
