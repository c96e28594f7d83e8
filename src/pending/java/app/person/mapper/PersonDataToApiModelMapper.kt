package app.person.mapper

import com.galdenix.wifi.data.person.model.PersonAccessRights
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import io.reactivex.a_2
import persondata.PersonAccessTypeDataModel

class PersonDataToApiModelMapper(private val accessTypeDataToApiModelMapper: AccessTypeDataModelToApiMapper) :
    a_2<PersonAccessTypeDataModel, PersonAccessRights>() {
    /**
     * Account status is always sent as NONE; only the person id and access type come from the
     * input.
     */
    override fun e(input: PersonAccessTypeDataModel) = PersonAccessRights(
        input.personId, PersonAccessRightsApiModel(
            accessTypeDataToApiModelMapper.g(input.accessType),
            PersonAccessRightsApiModel.AccountStatus.NONE
        )
    )
}
