/*
 * Builds the remote create-location request from its input by copying the name and converting the
 * profile type through the injected profile type mapper.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.model.remote.CreateLocationApiModel
import io.reactivex.DataToApiMapper
import request.CreateLocationApiInput

class CreateLocationApiMapper(private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper) :
    DataToApiMapper<CreateLocationApiInput, CreateLocationApiModel>() {
    override fun mapInternal(input: CreateLocationApiInput) = CreateLocationApiModel(
        name = input.name,
        profileType = profileTypeDataToApiModelMapper.map(input.profileType)
    )
}
