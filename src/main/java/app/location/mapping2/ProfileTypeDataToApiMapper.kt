package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.common.data.location.model.ProfileTypeApiModel
import io.reactivex.a_2

class ProfileTypeDataToApiMapper : a_2<ProfileTypeDataModel, ProfileTypeApiModel>() {
    /**
     * Auto (residential) is always sent as AUTO, whatever API value it was first read from.
     */
    override fun e(input: ProfileTypeDataModel): ProfileTypeApiModel {
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALLBUSINESS
            ProfileTypeDataModel.Auto -> ProfileTypeApiModel.AUTO
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
