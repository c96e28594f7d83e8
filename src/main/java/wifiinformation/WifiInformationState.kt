package wifiinformation

/** Where the Wi-Fi details of a WAN-IP set-up stand; only the initial state is named so far. */
sealed class WifiInformationState {
    object Initial : WifiInformationState()
}
