/*
 * Wraps a ProfileData's name in a ProfileApiModel; the name is the only field carried over.
 */
package app.profile.mapper

import io.reactivex.DataToApiMapper
import signupapi.ProfileApiModel
import signupdata.ProfileData

public class ProfileDataToApiModelMapper : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as ProfileData
        return ProfileApiModel(from.name)
    }
}
