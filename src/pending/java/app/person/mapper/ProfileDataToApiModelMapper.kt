package app.person.mapper

import com.galdenix.wifi.data.person.model.PersonProfile
import io.reactivex.a_2
import persondata.PersonIdWithProfile

class ProfileDataToApiModelMapper(private val profileDataToApiModelMapper: ProfileDataToApiMapper) :
    a_2<PersonIdWithProfile, PersonProfile>() {
    /**
     * The person id passes through unchanged; only the profile goes through the injected mapper.
     */
    override fun e(input: PersonIdWithProfile) =
        PersonProfile(input.personId, profileDataToApiModelMapper.g(input.profile))
}
