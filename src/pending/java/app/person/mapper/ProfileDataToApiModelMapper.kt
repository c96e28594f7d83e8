/*
 * Builds the API PersonProfile from a person id and a profile. Only the profile is converted,
 * through the injected ProfileDataToApiMapper; the id passes through unchanged.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.PersonProfile
import io.reactivex.DataToApiMapper
import persondata.PersonIdWithProfile

class ProfileDataToApiModelMapper(private val profileDataToApiModelMapper: ProfileDataToApiMapper) :
    DataToApiMapper<PersonIdWithProfile, PersonProfile>() {
    override fun mapInternal(input: PersonIdWithProfile) =
        PersonProfile(input.personId, profileDataToApiModelMapper.map(input.profile))
}
