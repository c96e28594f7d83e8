/*
 * Turns an UpdatePersonInput into a NewPersonDomain. Name and email come from newPersonInfo, while
 * profile, TorreNix settings and permission come from the stored person through three injected
 * mappers.
 */
package app.person.mapper

import domainmapper.DomainMapper
import personaccess.NewPersonDomain
import persondata.UpdatePersonInput

internal class UpdatePersonDataMapper(
    private val newPersonDataToUpdateTorreNixSettingsDomainMapper: NewPersonTorreNixMapper,
    private val newPersonProfileDataToProfileDomainMapper: AccessTypeDataToDomainMapper,
    private val permissionDataToDomainModelMapper: PermissionDataToDomainModelMapper
) : DomainMapper<UpdatePersonInput, NewPersonDomain>() {

    override fun mapInternal(input: UpdatePersonInput): NewPersonDomain {
        val personInfo = input.newPersonInfo
        // Through NewPersonTorreNixMapper the settings always get the default owner timeout and
        // disabled all-devices settings. The newPersonInfo identifier is not used, and deviceIds
        // is always an empty list.
        return NewPersonDomain(
            name = personInfo.name,
            email = personInfo.email,
            isAppAccessSetupEnabled = input.isAppAccessSetupEnabled,
            profile = newPersonProfileDataToProfileDomainMapper.map(input.person.profile),
            torreNixSettings = newPersonDataToUpdateTorreNixSettingsDomainMapper.map(input.person),
            deviceIds = emptyList(),
            permission = permissionDataToDomainModelMapper.map(input.person.permission)
        )
    }
}
