/*
 * Gathers content access, three Boolean feature flags, a DataContext and all-device security
 * settings into one request value.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.DataContext

data class UpdateTorreNixSettingsRequestDomainModel(
    val contentAccess: ContentAccess,
    val isOnlineProtectionEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val dataContext: DataContext,
    val allDeviceSettings: AllDevicesSecuritySettingsDomainModel
)
