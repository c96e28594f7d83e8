/*
 * Turns a profile avatar into its image model: a custom avatar passes its image id through, and
 * each preset maps to a fixed image.
 */
package devicelist

import com.galdenix.wifi.domain.onboarding.model.ProfileAvatar
import mapper.ui.FeedbackItemMapper
import profile.image.ProfileImage

class ActionPresentationMapper :
    FeedbackItemMapper<ProfileAvatar, ProfileImage>() {
    override fun map(
        input: ProfileAvatar
    ): ProfileImage {
        // No else branch, so a new avatar kind won't compile until it is mapped here.
        return when (input) {
            is ProfileAvatar.CustomAvatarIcon -> ProfileImage.CustomProfileImage(customImageId = input.imageId)
            ProfileAvatar.FemaleAvatarIcon -> ProfileImage.WomanProfileImage
            ProfileAvatar.MaleAvatarIcon -> ProfileImage.ManProfileImage
            ProfileAvatar.NeutralAvatarIcon -> ProfileImage.NeutralProfileImage
        }
    }
}
