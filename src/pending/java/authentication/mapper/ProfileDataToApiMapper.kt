/*
 * Converts a ProfileDataModel to a ProfileApiModel. The id passes through, and the profile type is
 * translated by ProfileTypeDataToApiModelMapper; NotificationOptionsDataToApiMapper depends on
 * this conversion.
 */
package authentication.mapper

import authenticationdata.ProfileDataModel
import com.galdenix.authentication.datasource.model.ProfileApiModel
import io.reactivex.DataToApiMapper

class ProfileDataToApiMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper
) : DataToApiMapper<ProfileDataModel, ProfileApiModel>() {

    override fun mapInternal(input: ProfileDataModel): ProfileApiModel =
        ProfileApiModel(
            id = input.id,
            type = profileTypeDataToApiModelMapper.map(input.profileType)
        )

}
