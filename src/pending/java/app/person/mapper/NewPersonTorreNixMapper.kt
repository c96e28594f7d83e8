/*
 * Derives the settings for a new person from a PersonDataModel. Content access goes through
 * ContentAccessDataToDomainMapper and the three protection switches are copied, while the input's
 * profile and permission play no part.
 */
package app.person.mapper

import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import torrenix.NewPersonTorreNixSettings
import domainmapper.DomainMapper
import ownertimeout.DeviceOwnerTimeoutContract
import persondata.PersonDataModel

internal class NewPersonTorreNixMapper(
    private val newPersonContentAccessDataToContentAccessDomainMapper: ContentAccessDataToDomainMapper
) : DomainMapper<PersonDataModel, NewPersonTorreNixSettings>() {

    override fun mapInternal(input: PersonDataModel): NewPersonTorreNixSettings {
        // Device owner timeout and all-devices settings are fixed here, not read from the input,
        // so every result has DeviceOwnerTimeoutContract.Default and
        // AllDevicesSecuritySettingsDomainModel.Disabled whatever the person data holds.
        return NewPersonTorreNixSettings(
            contentAccess = newPersonContentAccessDataToContentAccessDomainMapper.map(input.contentAccess),
            isSafeBrowsingEnabled = input.isSafeBrowsingEnabled,
            isIntrusionDetectionEnabled = input.isIntrusionDetectionEnabled,
            isMalwareProtectionEnabled = input.isMalwareProtectionEnabled,
            deviceOwnerTimeout = DeviceOwnerTimeoutContract.Default,
            allDevicesSettings = AllDevicesSecuritySettingsDomainModel.Disabled
        )
    }
}
