package app.torrenix.mapping

import app.torrenix.api.SecuritySettingsContent
import app.securitysettings.SecuritySettingsData
import io.reactivex.a_2

class SecuritySettingsToContentMapper(
    private val updateSecuritySettingsDataToContentApiMapper: ContentAccessToApiMapper
) : a_2<SecuritySettingsData, SecuritySettingsContent>() {

    /**
     * webFiltering comes from the injected mapper. The two enabled flags are copied from input
     * unchanged.
     */
    override fun e(input: SecuritySettingsData): SecuritySettingsContent = SecuritySettingsContent(
        webFiltering = updateSecuritySettingsDataToContentApiMapper.g(input),
        parentalControlEnabled = input.isParentalControlEnabled,
        deviceSpecificRulesEnabled = input.isDeviceSpecificRulesEnabled
    )
}
