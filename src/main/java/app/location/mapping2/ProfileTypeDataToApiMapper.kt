package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.common.data.location.model.ProfileTypeApiModel
import io.reactivex.DataToApiMapper

class ProfileTypeDataToApiMapper : DataToApiMapper<ProfileTypeDataModel, ProfileTypeApiModel>() {
    /**
     * Auto (residential) is always sent as AUTO, whatever API value it was first read from.
     */
    override fun mapInternal(input: ProfileTypeDataModel): ProfileTypeApiModel {
        return when (input) {
            ProfileTypeDataModel.SmallBusiness -> ProfileTypeApiModel.SMALLBUSINESS
            ProfileTypeDataModel.Auto -> ProfileTypeApiModel.AUTO
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
