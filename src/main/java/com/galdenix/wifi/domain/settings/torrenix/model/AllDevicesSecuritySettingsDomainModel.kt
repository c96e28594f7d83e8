package com.galdenix.wifi.domain.settings.torrenix.model

/** Security settings applied to all devices of the location, or none. */
sealed class AllDevicesSecuritySettingsDomainModel {
    object Disabled : AllDevicesSecuritySettingsDomainModel()
    data class Enabled(
        val workAppropriate: Boolean,
        val isAdvancedIotProtectionEnabled: Boolean,
        val isAdBlockingEnabled: Boolean,
        val isOnlineProtectionEnabled: Boolean,
    ) : AllDevicesSecuritySettingsDomainModel()
}
