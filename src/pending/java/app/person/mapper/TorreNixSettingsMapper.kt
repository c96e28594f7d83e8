/*
 * Combines a person with their access permission, their TorreNix settings and an AI security flag
 * into one TorreNixSettingsPersonDomain. MapperInput carries the three parts. The person and the
 * permission go through injected mappers, the settings are copied into a fresh TorreNixSettings,
 * and the flag passes straight through.
 */
package app.person.mapper

import torrenix.TorreNixSettings
import domainmapper.DomainMapper
import personaccess.TorreNixSettingsPersonDomain
import persondata.PersonWithAccessPermission

internal class TorreNixSettingsMapper(
    private val personModelDataToDomainMapper: PersonDataToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper
) : DomainMapper<TorreNixSettingsMapper.MapperInput, TorreNixSettingsPersonDomain>() {

    override fun mapInternal(input: MapperInput): TorreNixSettingsPersonDomain {
        // Both nested mappers read from the same PersonWithAccessPermission, so the person and the
        // permission in the result always belong together.
        val domainPerson = personModelDataToDomainMapper.map(input.PersonWithAccessPermission.person)
        val permission = accessTypeDataToDomainModelMapper.map(input.PersonWithAccessPermission.permission)
        // The settings are rebuilt field by field, so a field later added to
        // TorreNixSettings is carried over only if it is listed here.
        val torreNixSettings = with(input.torreNixSettings) {
            // The result holds the same values as the input settings but is a new instance,
            // separate from input.torreNixSettings.
            TorreNixSettings(
                contentAccess = this.contentAccess,
                isSafeBrowsingEnabled = this.isSafeBrowsingEnabled,
                isIntrusionDetectionEnabled = this.isIntrusionDetectionEnabled,
                isMalwareProtectionEnabled = this.isMalwareProtectionEnabled,
                allDevicesSettings = this.allDevicesSettings,
            )
        }

        return TorreNixSettingsPersonDomain(
            person = domainPerson,
            accessPermission = permission,
            torreNixSettings = torreNixSettings,
            isAiSecurityEnabled = input.isAiSecurityEnabled
        )
    }

    /**
     * The PersonWithAccessPermission property keeps its capitalised name, so callers must refer to
     * it exactly as written.
     */
    data class MapperInput(
        val torreNixSettings: TorreNixSettings,
        val PersonWithAccessPermission: PersonWithAccessPermission,
        val isAiSecurityEnabled: Boolean,
    )
}
