package advancedsettingsmodel

import wifisecurity.WpaMode

/** What changes the advanced settings' state. */
sealed class AdvancedSettingsAction {
    /** The network's WPA mode was read. */
    data class UpdateWpaMode(val wpaMode: WpaMode) : AdvancedSettingsAction()
}
