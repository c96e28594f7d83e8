package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.common.data.location.model.ProfileTypeApiModel

class ProfileTypeApiToDataMapper : ApiToDataMapper<ProfileTypeApiModel, ProfileTypeDataModel>() {
    /**
     * Mapping is by ordinal. Ordinals 1 and 2 both become Auto (residential), so which one was read is
     * lost.
     */
    override fun mapInternal(input: ProfileTypeApiModel): ProfileTypeDataModel {
        val ordinal: Int = input.ordinal
        return when (ordinal) {
            0 -> ProfileTypeDataModel.SmallBusiness
            1, 2 -> ProfileTypeDataModel.Auto
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
