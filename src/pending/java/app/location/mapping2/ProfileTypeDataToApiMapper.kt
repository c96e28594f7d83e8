package app.location.mapping2

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import io.reactivex.a_2

class ProfileTypeDataToApiMapper : a_2<ProfileTypeDataModel, ProfileTypeApiModel>() {
    /**
     * Residential is always sent as AUTO, whatever API value it was first read from.
     */
    override fun e(input: ProfileTypeDataModel): ProfileTypeApiModel {
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALLBUSINESS
            ProfileTypeDataModel.Residential -> ProfileTypeApiModel.AUTO
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
