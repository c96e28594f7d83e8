/*
 * Builds SecuritySettingsContent from settings data. The web-filtering list comes from
 * ContentAccessToApiMapper, so it matches the all-devices request.
 */
package app.torrenix.mapping

import app.torrenix.api.SecuritySettingsContent
import app.securitysettings.SecuritySettingsData
import io.reactivex.DataToApiMapper

class SecuritySettingsToContentMapper(
    private val updateSecuritySettingsDataToContentApiMapper: ContentAccessToApiMapper
) : DataToApiMapper<SecuritySettingsData, SecuritySettingsContent>() {

    override fun mapInternal(input: SecuritySettingsData): SecuritySettingsContent = SecuritySettingsContent(
        webFiltering = updateSecuritySettingsDataToContentApiMapper.map(input),
        parentalControlEnabled = input.isParentalControlEnabled,
        deviceSpecificRulesEnabled = input.isDeviceSpecificRulesEnabled
    )
}
