package app.profile.mapper

import io.reactivex.a_2
import signupapi.ProfileApiModel
import signupdata.ProfileData

public class ProfileDataToApiModelMapper : a_2<Any?, Any?>() {
    public override fun e(input: Any?): Any? {
        val from = input as ProfileData
        // Only the profile name is carried over to the API model.
        return ProfileApiModel(from.name)
    }
}
