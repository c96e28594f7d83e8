/*
 * Wraps a deep link string and a profile type into the API model for that pair. The caller bundles
 * both values in MapperInput; the link is copied unchanged, and the profile type goes through the
 * injected ProfileTypeDataToApiMapper.
 */
package app.mapping2

import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import deeplinkmodel.DeepLinkProfileTypeApiModel
import io.reactivex.ModelMapper

class DeepLinkProfileTypeMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
) : ModelMapper<DeepLinkProfileTypeMapper.MapperInput, DeepLinkProfileTypeApiModel>() {

    data class MapperInput(
        val deepLink: String,
        val profileType: ProfileTypeDataModel
    )

    override fun mapInternal(input: MapperInput): DeepLinkProfileTypeApiModel {
        return DeepLinkProfileTypeApiModel(
            deepLink = input.deepLink,
            profileType = profileTypeDataToApiModelMapper.map(input.profileType)
        )
    }
}
