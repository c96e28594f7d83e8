package guestpassword

import passwordmodel.WifiPasswordItem

/**
 * The guest network's name and password, the main network's name, the
 * password chosen among the dashboard's, and the rows to choose from.
 */
data class GuestWiFiPasswordState(
    val guestWiFiSsid: String = "",
    val password: String = "",
    val wifiNetworkName: String = "",
    val selectedPassword: String = "",
    val wifiPasswordList: Collection<WifiPasswordItem> = emptyList(),
) {
    /** The rows, under the name the screen reads them by. */
    val pages: Collection<WifiPasswordItem> get() = wifiPasswordList
}

/** The screen closes. */
object CloseDestination : presentation.PresentationDestination

/** The limited-access more-info page at [url]. */
data class Wpa3LimitedMoreInfoDestination(val url: String) : presentation.PresentationDestination

/** The guest network's name is set: the screen asks to confirm the switch to WPA2/WPA3. */
object SsidUpdatedCommand : presentation.DialogCommand()
