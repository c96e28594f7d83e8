package state

import wifisecurity.WpaMode

/** What the advanced settings know of the network's Wi-Fi security mode. */
sealed class WifiSecurityState {
    /** Not read yet: the row stays as it is. */
    object Loading : WifiSecurityState()

    /** No mode that the user can choose between: the row hides. */
    object Unavailable : WifiSecurityState()

    /** The network's mode, shown on the row. */
    data class Available(val value: WpaMode) : WifiSecurityState()
}
