package app.profile.mapper

import io.reactivex.a_2
import signupapi.PersonApiModel
import signupapi.ProfileApiModel
import signupdata.PersonData

public class PersonDataToApiModelMapper(
    private val profileDataToApiModelMapper: ProfileDataToApiModelMapper,
) : a_2<Any?, Any?>() {
    public override fun e(input: Any?): Any? {
        val from = input as PersonData
        // The avatar passes through, and the nested profile is mapped separately and may be null
        // after the cast.
        return PersonApiModel(from.avatar, profileDataToApiModelMapper.g(from.profile)
                as ProfileApiModel?)
    }
}
