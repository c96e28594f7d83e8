/*
 * Picks a profile avatar from a string: one of three built-in avatars, or else an image built from
 * the string itself.
 */
package person.device2

import mapper.InternetServicePresentationMapper
import personmodel.ProfileAvatarPresentationModel

class ProfileAvatarMapper : InternetServicePresentationMapper<String, ProfileAvatarPresentationModel>() {
    override fun map(input: String): ProfileAvatarPresentationModel {
        // The checks run from top to bottom and the first match wins. A string that matches none
        // of them is wrapped unchanged as Image.
        return when {
            input.k("PROFILE_NEUTRAL") -> ProfileAvatarPresentationModel.Neutral
            input.k("PROFILE_MAN") -> ProfileAvatarPresentationModel.Man
            input.k("PROFILE_WOMAN") -> ProfileAvatarPresentationModel.Woman
            else -> ProfileAvatarPresentationModel.Image(input)
        }
    }
}
