/*
 * Bundles the values for one settings update: the content access choice, three protection flags, a
 * data context and the all-devices settings, compared by value as a data class.
 */
package com.galdenix.common.data.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.DataContext
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

data class UpdateTorreNixSettingsRequestDataModel(
    val contentAccess: ContentAccess,
    val isOnlineProtectionEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val dataContext: DataContext,
    val allDeviceSettings: AllDevicesSecuritySettingsDomainModel
)
