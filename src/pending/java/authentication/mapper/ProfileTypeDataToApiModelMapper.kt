package authentication.mapper

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import io.reactivex.a_2

class ProfileTypeDataToApiModelMapper : a_2<ProfileTypeDataModel, ProfileTypeApiModel>() {

    /**
     * Residential maps to AUTO, not to a residential constant. With no else branch, every data
     * type must be listed.
     */
    override fun e(input: ProfileTypeDataModel): ProfileTypeApiModel =
        when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALL_BUSINESS
            ProfileTypeDataModel.Residential -> ProfileTypeApiModel.AUTO
        }

}
