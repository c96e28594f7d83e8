/*
 * Converts SecuritySettingsData into the all-devices API request. Web filtering is delegated to
 * ContentAccessToApiMapper, the two enable switches are copied directly, and four per-feature
 * flags are read from the input's allDevicesSettings.
 */
package app.torrenix.mapping

import app.torrenix.api.SecuritySettingsWithAllDevices
import app.securitysettings.SecuritySettingsData
import io.reactivex.DataToApiMapper

class AllDevicesSecuritySettingsToDomainMapper(
    private val updateSecuritySettingsDataToContentApiMapper: ContentAccessToApiMapper
) : DataToApiMapper<SecuritySettingsData, SecuritySettingsWithAllDevices>() {

    override fun mapInternal(input: SecuritySettingsData): SecuritySettingsWithAllDevices {
        // Read once so that all four flag calls below use the same settings object.
        val allDevicesSettings = input.allDevicesSettings
        return SecuritySettingsWithAllDevices(
            webFilterAllDevices = updateSecuritySettingsDataToContentApiMapper.map(input),
            isParentalControlEnabledAllDevices = input.isParentalControlEnabled,
            isDeviceSpecificRulesEnabledAllDevices = input.isDeviceSpecificRulesEnabled,
            allDevicesFlags = SecuritySettingsWithAllDevices.AllDevicesFlags(
                alertFlag = allDevicesSettings.alertFlag(),
                malwareFlag = allDevicesSettings.malwareFlag(),
                phishingFlag = allDevicesSettings.phishingFlag(),
                adBlockingFlag = allDevicesSettings.adBlockingFlag()
            )
        )
    }
}
