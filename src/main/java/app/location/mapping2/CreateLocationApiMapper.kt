package app.location.mapping2

import com.galdenix.wifi.data.location.model.remote.CreateLocationApiModel
import io.reactivex.a_2
import request.CreateLocationApiInput

class CreateLocationApiMapper(private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper) :
    a_2<CreateLocationApiInput, CreateLocationApiModel>() {
    /**
     * The name passes through unchanged; only the profile type is converted, through the injected
     * data-to-API mapper.
     */
    override fun e(input: CreateLocationApiInput) = CreateLocationApiModel(
        name = input.name,
        profileType = profileTypeDataToApiModelMapper.g(input.profileType)
    )
}
