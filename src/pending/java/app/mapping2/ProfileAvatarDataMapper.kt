/*
 * Builds the avatar API model from a ProfileAvatar. The avatar picks the image name, while the
 * person profile label is read from the injected accessor and turned into text by the injected
 * string mapper on each call.
 */
package app.mapping2

import accessor.PersonProfileAccessor
import io.reactivex.ModelMapper
import model.AvatarApiModel
import model.AvatarPersonProfileApiModel
import personprofile.PersonProfileDataModelToStringMapper
import profileavatar.ProfileAvatar

class ProfileAvatarDataMapper(
    private val profileAvatarToImageIdMapper: ProfileAvatarToImageIdMapper,
    private val personProfileDataModelToStringMapper: PersonProfileDataModelToStringMapper,
    private val personProfileAccessor: PersonProfileAccessor
) : ModelMapper<ProfileAvatar, AvatarApiModel>() {

    override fun mapInternal(input: ProfileAvatar): AvatarApiModel {
        // Built-in avatars use fixed image ids, custom ones carry their own
        val imageId = when (input) {
            // With no else branch, every ProfileAvatar case needs its own branch here; for
            // example, Man always sends PROFILE_MAN.
            ProfileAvatar.Woman -> "PROFILE_WOMAN"
            ProfileAvatar.Man -> "PROFILE_MAN"
            ProfileAvatar.Neutral -> "PROFILE_NEUTRAL"
            is ProfileAvatar.Custom -> input.imageId
        }
        // The person profile comes from the accessor, not from the input. The same avatar can
        // therefore map to a different label whenever the current profile changes.
        return AvatarApiModel(
            name = imageId,
            personProfile = AvatarPersonProfileApiModel(
                personProfileDataModelToStringMapper.toLabel(personProfileAccessor.getPersonProfile())
            )
        )
    }
}
