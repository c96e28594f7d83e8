package wifisecuritymodel

/**
 * The Wi-Fi network as the security screen needs it: its name, its home password, and whether
 * its mode can change to WPA2/WPA3 ([SecurityModeChange.Changed]) or not.
 */
data class WifiSecurityData(
    val networkName: String,
    val password: String,
    val mode: SecurityModeChange,
) {
    sealed class SecurityModeChange {
        object Changed : SecurityModeChange()
        object Unchanged : SecurityModeChange()
    }
}
