/*
 * Holds one security policy as read-only values: a content access level, three on/off protection
 * flags, and the settings that apply to all devices.
 */
package com.galdenix.wifi.data.torrenix.model

import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

data class SecurityPolicyDataModel(
    val contentAccess: ContentAccess,
    val isOnlineProtectionEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val allDevicesSettings: AllDevicesSecuritySettingsDomainModel
)
