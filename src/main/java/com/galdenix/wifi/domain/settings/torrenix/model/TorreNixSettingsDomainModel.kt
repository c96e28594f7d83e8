/*
 * Groups content access, three protection toggles and the all-devices security settings into one
 * immutable value.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

data class TorreNixSettingsDomainModel(
    val contentAccess: ContentAccess,
    val isOnlineProtectionEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val allDevicesSettings: AllDevicesSecuritySettingsDomainModel
)
