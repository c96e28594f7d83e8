package advancedsettingsmodel

import state.WifiSecurityState
import wifisecurity.WpaMode

/** The advanced settings' state: the Wi-Fi security mode, until read [WifiSecurityState.Loading]. */
data class AdvancedSettingsState(
    val wifiSecurityState: WifiSecurityState = WifiSecurityState.Loading,
) {

    /** A mode the screen has no choice for ([WpaMode.Unknown]) makes the security row unavailable. */
    fun reduce(action: AdvancedSettingsAction): AdvancedSettingsState = when (action) {
        is AdvancedSettingsAction.UpdateWpaMode -> copy(
            wifiSecurityState = if (action.wpaMode == WpaMode.Unknown) WifiSecurityState.Unavailable
            else WifiSecurityState.Available(action.wpaMode)
        )
    }
}
