package authentication.mapper

import authenticationdata.ProfileDataModel
import com.galdenix.authentication.datasource.model.ProfileApiModel
import io.reactivex.a_2

class ProfileDataToApiMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper
) : a_2<ProfileDataModel, ProfileApiModel>() {

    /**
     * The id is copied unchanged, and only the profile type is converted by the injected type
     * mapper.
     */
    override fun e(input: ProfileDataModel): ProfileApiModel =
        ProfileApiModel(
            id = input.id,
            type = profileTypeDataToApiModelMapper.g(input.profileType)
        )

}
