/*
 * Translates the two profile data types into API enum values. The when has no else branch, so a
 * new data type needs a branch here before the code compiles.
 */
package authentication.mapper

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import io.reactivex.DataToApiMapper

class ProfileTypeDataToApiModelMapper : DataToApiMapper<ProfileTypeDataModel, ProfileTypeApiModel>() {

    override fun mapInternal(input: ProfileTypeDataModel): ProfileTypeApiModel =
        when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALL_BUSINESS
            // Residential maps to AUTO rather than to a value with a matching name.
            ProfileTypeDataModel.Residential -> ProfileTypeApiModel.AUTO
        }

}
