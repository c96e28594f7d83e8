package wifisecuritynavigation

import presentation.PresentationDestination

/** Where the Wi-Fi security screen goes: the page that tells more about the modes, and back from it. */
sealed class WifiSecurityDestination : PresentationDestination {
    data class ShowDetails(val url: String) : WifiSecurityDestination()
    object HideDetails : WifiSecurityDestination()
}
