/*
 * Turns the type of a ProfileApiModel into the matching ProfileDataModel case. All seven API types
 * have a branch, including UNKNOWN, so every API profile gets a data value.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.ProfileApiModel
import com.galdenix.wifi.data.person.model.ProfileDataModel

internal class ProfileApiToDataMapper : android.support.v4.media.ApiToDataMapper<ProfileApiModel, ProfileDataModel>() {
    override fun mapInternal(input: ProfileApiModel): ProfileDataModel {
        // The when switches on the type field, not on the model, and has no else branch, so a new
        // API type will not compile until it is mapped.
        return when (input.type) {
            ProfileApiModel.Type.ADULT -> ProfileDataModel.Adult
            ProfileApiModel.Type.EMPLOYEE -> ProfileDataModel.Employee
            ProfileApiModel.Type.HOUSEHOLD -> ProfileDataModel.Household
            ProfileApiModel.Type.KID -> ProfileDataModel.Kid
            ProfileApiModel.Type.SENIOR -> ProfileDataModel.Senior
            ProfileApiModel.Type.TEEN -> ProfileDataModel.Teen
            ProfileApiModel.Type.UNKNOWN -> ProfileDataModel.Unknown
        }
    }
}
