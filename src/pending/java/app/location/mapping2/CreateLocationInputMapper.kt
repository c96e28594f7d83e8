/*
 * Assembles the create-location API input from a domain request and a separately supplied data
 * profile type.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import domain.CreateLocationRequestDomainModel
import request.CreateLocationApiInput

class CreateLocationInputMapper: BaseMapperDecoder<CreateLocationInputMapper.MapperInput, CreateLocationApiInput>() {

    /**
     * Only the name is taken from the domain request. The profile type is passed through from
     * MapperInput unchanged.
     */
    override fun mapValue(input: MapperInput): CreateLocationApiInput =
        CreateLocationApiInput(
            name = input.createLocationRequestDomainModel.name,
            profileType = input.profileType
        )

    /**
     * Pairs the two sources so that the mapper's single input parameter can carry both.
     */
    data class MapperInput(
        val createLocationRequestDomainModel: CreateLocationRequestDomainModel,
        val profileType: ProfileTypeDataModel,
    )
}
