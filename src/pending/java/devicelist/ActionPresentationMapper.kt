package devicelist

import person.domain.ProfileImageDomain
import mapper.ui.FeedbackItemMapper
import profile.image.ProfileImage

class ActionPresentationMapper :
    FeedbackItemMapper<ProfileImageDomain, ProfileImage>() {
    override fun map(
        input: ProfileImageDomain
    ): ProfileImage {
        // Only Custom carries data, its imageId; the other kinds each map to a fixed image.
        return when (input) {
            is ProfileImageDomain.Custom -> ProfileImage.CustomProfileImage(imageId = input.imageId)
            ProfileImageDomain.Woman -> ProfileImage.WomanProfileImage
            ProfileImageDomain.Man -> ProfileImage.ManProfileImage
            ProfileImageDomain.Neutral -> ProfileImage.NeutralProfileImage
        }
    }
}
