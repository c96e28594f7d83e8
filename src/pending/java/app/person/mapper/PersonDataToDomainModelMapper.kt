/*
 * Assembles the domain person from PersonCapabilities, content-filter settings and two flags
 * computed by the caller. Profile, account status and sender type each pass through their own
 * injected mapper, and the remaining person fields are copied as they are. A template-mode flag is
 * derived by comparing the mapped profile type with the settings. Callers supply all four inputs
 * together in one PersonDomainMapperInput.
 */
package app.person.mapper

import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import torrenix.TorreNixSettings
import domainmapper.DomainMapper
import persondata.PersonCapabilities
import personmodel.PersonDomainModel
import personmodel.ProfileType

class PersonDataToDomainModelMapper(
    private val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    private val accountStatusDataToDomainModelMapper: AccountStatusDataModelToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper,
    private val checkIsPersonProfileDefaultMapper: FeatureStateSource
) : DomainMapper<PersonDataToDomainModelMapper.PersonDomainMapperInput, PersonDomainModel>() {

    /**
     * profileType must be mapped before the template-mode check, because that check branches on
     * the mapped value and not on the raw profile.
     */
    override fun mapInternal(input: PersonDomainMapperInput) =
        with(input.personCapabilities) {
            val profileType = profileDataToDomainModelMapper.map(this.profile)
            val accountStatus = accountStatusDataToDomainModelMapper.map(this.accountStatus)
            // senderType holds an access type, so it goes through the access-type mapper.
            val senderType = accessTypeDataToDomainModelMapper.map(this.senderType)
            val settings = input.torreNixSettings
            // True only when the content access matches the profile type and the flags are in the expected state
            val isTorreNixInTemplateMode = when (profileType) {
                // Each of the four listed profile types is true only when the content access
                // equals the ContentAccess value of the same name, protection and the content
                // filter are both on, and there are no custom rules. Example: a Kids profile with
                // Kids access, protection on, the filter on and no custom rules gives true; the
                // same settings with custom rules give false. Any other profile type gives false.
                ProfileType.Kids -> settings.contentAccess == ContentAccess.Kids &&
                    settings.isProtectionEnabled && !settings.hasCustomRules && settings.isContentFilterEnabled

                ProfileType.Teenagers -> settings.contentAccess == ContentAccess.Teenagers &&
                    settings.isProtectionEnabled && !settings.hasCustomRules && settings.isContentFilterEnabled

                ProfileType.NoLimits -> settings.contentAccess == ContentAccess.NoLimits &&
                    settings.isProtectionEnabled && !settings.hasCustomRules && settings.isContentFilterEnabled

                ProfileType.AdultAndSensitive -> settings.contentAccess == ContentAccess.AdultAndSensitive &&
                    settings.isProtectionEnabled && !settings.hasCustomRules && settings.isContentFilterEnabled

                else -> false
            }
            // Only isTorreNixInTemplateMode is derived here. torreNixEnabled and isDefaultProfile
            // are taken straight from the input without any checks.
            PersonDomainModel(
                id = this.id,
                name = this.name,
                profileType = profileType,
                profileImages = this.profileImages,
                profileTags = this.profileTags,
                accountStatus = accountStatus,
                email = this.email,
                senderType = senderType,
                isTorreNixInTemplateMode = isTorreNixInTemplateMode,
                torreNixEnabled = input.isTorreNixEnabled,
                isDefaultProfile = input.isPersonProfileDefault
            )
        }

    /**
     * This is a plain class, not a data class, so two inputs holding equal values are not equal
     * and have no generated copy or toString.
     */
    class PersonDomainMapperInput(
        val personCapabilities: PersonCapabilities,
        val torreNixSettings: TorreNixSettings,
        val isTorreNixEnabled: Boolean,
        val isPersonProfileDefault: Boolean
    )
}
