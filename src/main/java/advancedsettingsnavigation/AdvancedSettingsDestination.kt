package advancedsettingsnavigation

import presentation.PresentationDestination

/** Where the advanced settings go. */
sealed class AdvancedSettingsDestination : PresentationDestination {
    /** Leaves the screen. */
    object Back : AdvancedSettingsDestination()

    /** The Wi-Fi security choice (WPA2 or WPA2/WPA3). */
    object WifiSecurity : AdvancedSettingsDestination()
}
