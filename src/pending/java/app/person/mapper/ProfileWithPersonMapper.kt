/*
 * Combines a person id with that person's profile, converted from domain form into data form, into
 * a single PersonProfileDataModel.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.ProfileDataModel
import app.data.serialization.BaseMapperDecoder
import domainmodel.ProfileDomainModel
import persondata.PersonProfileDataModel

/***
 * Mapper class that maps [MapperInput] to [PersonProfileDataModel]
 */
internal class ProfileWithPersonMapper(
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper
) : BaseMapperDecoder<ProfileWithPersonMapper.MapperInput, PersonProfileDataModel>() {

    data class MapperInput(
        val personId: String,
        val profile: ProfileDomainModel,
    )

    /**
     * The person id is copied unchanged. The converted profile is cast to ProfileDataModel, so a
     * mapper that returns another type, or null, throws here.
     */
    override fun mapValue(input: MapperInput): PersonProfileDataModel {
        val personInput = input as MapperInput
        return PersonProfileDataModel(
            personId = personInput.personId,
            profile = personInput.profile.let(profileDomainToDataModelMapper::toData) as ProfileDataModel
        )
    }
}
