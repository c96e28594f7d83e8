/*
 * Converts a person id and a data access type into an API access-rights record, mapping the type
 * through AccessTypeDataModelToApiMapper.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.PersonAccessRights
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import io.reactivex.DataToApiMapper
import persondata.PersonAccessTypeDataModel

class PersonDataToApiModelMapper(private val accessTypeDataToApiModelMapper: AccessTypeDataModelToApiMapper) :
    DataToApiMapper<PersonAccessTypeDataModel, PersonAccessRights>() {
    /**
     * The input carries no account status, so the API model always receives AccountStatus.NONE.
     */
    override fun mapInternal(input: PersonAccessTypeDataModel) = PersonAccessRights(
        input.personId, PersonAccessRightsApiModel(
            accessTypeDataToApiModelMapper.map(input.accessType),
            PersonAccessRightsApiModel.AccountStatus.NONE
        )
    )
}
