/*
 * Holds content access, three protection-feature settings and all-device settings; as a data class
 * it compares and copies by these five fields.
 */
package torrenix

import securitysettings.ContentAccessSettings
import securitysettings.SecuritySettings

data class TorreNixSettingsPresentationModel(
    val contentAccess: ContentAccessSettings,
    val onlineProtectionSettings: SecuritySettings,
    val advancedIotProtectionSettings: SecuritySettings,
    val adBlockingSettings: SecuritySettings,
    val allDeviceSecuritySettings: AllDeviceSecuritySettings
)
