/*
 * Converts PersonData to PersonApiModel. The avatar string is copied, and the nested profile is
 * mapped by ProfileDataToApiModelMapper with its result cast back to ProfileApiModel?.
 */
package app.profile.mapper

import io.reactivex.DataToApiMapper
import signupapi.PersonApiModel
import signupapi.ProfileApiModel
import signupdata.PersonData

public class PersonDataToApiModelMapper(
    private val profileDataToApiModelMapper: ProfileDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as PersonData
        return PersonApiModel(from.avatar, profileDataToApiModelMapper.map(from.profile)
                as ProfileApiModel?)
    }
}
