/*
 * Converts each profile data value into an API profile model holding the matching type constant.
 * The when is an expression with no else branch, so it must list every profile value; adding a new
 * one breaks compilation until it gets a branch here.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.ProfileApiModel
import com.galdenix.wifi.data.person.model.ProfileDataModel

/**
 * Internal, so only this module can use it. The injected ProfileDataToApiModelMapper in the same
 * package calls map on it for the profile half of a person id and profile pair.
 */
internal class ProfileDataToApiMapper : io.reactivex.DataToApiMapper<ProfileDataModel, ProfileApiModel>() {
    /**
     * This is the reverse of ProfileApiToDataMapper, so Unknown maps to UNKNOWN. A round trip
     * through both keeps the same value.
     */
    override fun mapInternal(input: ProfileDataModel): ProfileApiModel = when (input) {
        ProfileDataModel.Adult -> ProfileApiModel(type = ProfileApiModel.Type.ADULT)
        ProfileDataModel.Employee -> ProfileApiModel(type = ProfileApiModel.Type.EMPLOYEE)
        ProfileDataModel.Household -> ProfileApiModel(type = ProfileApiModel.Type.HOUSEHOLD)
        ProfileDataModel.Kid -> ProfileApiModel(type = ProfileApiModel.Type.KID)
        ProfileDataModel.Senior -> ProfileApiModel(type = ProfileApiModel.Type.SENIOR)
        ProfileDataModel.Teen -> ProfileApiModel(type = ProfileApiModel.Type.TEEN)
        ProfileDataModel.Unknown -> ProfileApiModel(type = ProfileApiModel.Type.UNKNOWN)
    }
}
