/*
 * Maps a profile avatar presentation choice to a ProfileImage. Custom wraps its image in
 * CustomProfileImage, while Woman, Man and Neutral each map to their matching fixed image object.
 */
package devicelist

import mapper.FeedbackItemMapper
import presentation.ProfileAvatarPresentationModel
import profile.image.ProfileImage

class ProfileAvatarPresentationToUiMapper : FeedbackItemMapper<ProfileAvatarPresentationModel, ProfileImage>() {

    override fun map(input: ProfileAvatarPresentationModel): ProfileImage {
        return when (input) {
            is ProfileAvatarPresentationModel.Custom -> ProfileImage.CustomProfileImage(
                input.image
            )
            ProfileAvatarPresentationModel.Woman -> ProfileImage.WomanProfileImage
            ProfileAvatarPresentationModel.Man -> ProfileImage.ManProfileImage
            ProfileAvatarPresentationModel.Neutral -> ProfileImage.NeutralProfileImage
        }
    }
}
