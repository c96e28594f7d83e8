/*
 * Builds a data-model record from a domain permission, keeping the person id and converting the
 * access type through the injected AccessTypeDomainToDataModelMapper.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import persondata.PersonAccessTypeDataModel
import persondomain.PersonPermission

class AccessTypeWithPersonIdMapper(
    private val accessTypeDomainToDataModelMapper: AccessTypeDomainToDataModelMapper
) : BaseMapperDecoder<PersonPermission, PersonAccessTypeDataModel>() {
    override fun mapValue(input: PersonPermission) =
        PersonAccessTypeDataModel(input.personId, accessTypeDomainToDataModelMapper.toData(input.accessType))
}
