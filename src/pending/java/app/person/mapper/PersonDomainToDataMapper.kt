/*
 * Rebuilds a PersonDataModel from a PersonDomainModel, in the opposite direction to the
 * data-to-domain mappers. Profile, content access and permission each go through an injected
 * mapper's toData, and the safe browsing, malware and intrusion switches are copied unchanged.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import newperson.PersonDomainModel
import persondata.PersonDataModel

internal class PersonDomainToDataMapper(
    private val newPersonContentAccessDomainToDataMapper: ContentAccessDomainToDataMapper,
    private val newPersonProfileDomainDataMapper: ProfileDomainToAccessDataMapper,
    private val permissionDomainToDataModelMapper: PermissionDomainToDataModelMapper
) : BaseMapperDecoder<PersonDomainModel, PersonDataModel>() {
    override fun mapValue(input: PersonDomainModel): PersonDataModel {
        // All three nested toData calls are evaluated as constructor arguments, so if any of them
        // throws, no PersonDataModel is built.
        return PersonDataModel(
            profile = newPersonProfileDomainDataMapper.toData(input.profile),
            contentAccess = newPersonContentAccessDomainToDataMapper.toData(input.contentAccess),
            isSafeBrowsingEnabled = input.isSafeBrowsingEnabled,
            isMalwareProtectionEnabled = input.isMalwareProtectionEnabled,
            isIntrusionDetectionEnabled = input.isIntrusionDetectionEnabled,
            permission = permissionDomainToDataModelMapper.toData(input.permission),
        )
    }
}
