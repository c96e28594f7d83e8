/*
 * Builds PersonData from a chosen avatar and a profile string. It turns the avatar into the string
 * code stored on PersonData and wraps the profile string in ProfileData.
 */
package app.profile.mapper

import app.data.serialization.BaseMapperDecoder
import signupdata.PersonData
import signupdata.ProfileData
import signupdomain.ProfileAvatar

public class ProfileAvatarToPersonDataMapper : BaseMapperDecoder<ProfileAvatarToPersonDataMapper.MapperInput, PersonData>() {
    public override fun mapValue(input: MapperInput): PersonData {
        val input = input as MapperInput
        // The three built-in avatars map to fixed codes such as PROFILE_MAN, while a Custom avatar
        // supplies its own name instead.
        return PersonData(when (input.profileAvatar) {
            is ProfileAvatar.Neutral -> "PROFILE_NEUTRAL"
            is ProfileAvatar.Man -> "PROFILE_MAN"
            is ProfileAvatar.Woman -> "PROFILE_WOMAN"
            is ProfileAvatar.Custom -> input.profileAvatar.name
        }, ProfileData(input.personProfile))
    }

    public data class MapperInput(
        public val profileAvatar: ProfileAvatar,
        public val personProfile: String,
    )
}
