/*
 * Assembles a PersonAccessDomain from PersonAccessData and copies hasAccess as is. The person goes
 * to PersonDataToDomainMapper and the permission to AccessTypeDataModelToDomainMapper, and both
 * nested mappers run on every call.
 */
package app.person.mapper

import domainmapper.DomainMapper
import personaccess.PersonAccessDomain
import persondata.PersonAccessData

internal class PersonAccessDataToDomainMapper(
    private val personModelDataToDomainMapper: PersonDataToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper
) : DomainMapper<PersonAccessData, PersonAccessDomain>() {

    override fun mapInternal(input: PersonAccessData): PersonAccessDomain {
        return PersonAccessDomain(
            domainPerson = personModelDataToDomainMapper.map(input.person),
            permission = accessTypeDataToDomainModelMapper.map(input.permission),
            hasAccess = input.hasAccess
        )
    }
}
