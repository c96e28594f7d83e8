/*
 * Builds a NewPersonDataDomain from PersonWithPermissionsData. It copies name, phone number and
 * email unchanged, renames identifier to id, and hands the permission to the injected
 * AccessTypeDataModelToDomainMapper.
 */
package app.person.mapper

import domainmapper.DomainMapper
import persondata.PersonWithPermissionsData
import persondomain.NewPersonDataDomain

internal class NewPersonDataToDomainMapper(
    private val accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper
) : DomainMapper<PersonWithPermissionsData, NewPersonDataDomain>() {
    override fun mapInternal(input: PersonWithPermissionsData): NewPersonDataDomain {
        return NewPersonDataDomain(
            id = input.identifier,
            name = input.name,
            phoneNumber = input.phoneNumber,
            email = input.email,
            permission = accessTypeDataToDomainModelMapper.map(input.permission)
        )
    }
}
