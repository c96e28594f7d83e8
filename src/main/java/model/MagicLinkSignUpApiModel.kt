package model

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.domain.onboarding.model.ProfileAvatar

/** The magic-link sign-up that is sent: the request, the location's profile type and the link to return by. */
data class MagicLinkSignUpApiModel(
    val phoneNumber: String,
    val country: String,
    val firstName: String,
    val avatar: ProfileAvatar,
    val profileType: ProfileTypeDataModel,
    val signUpDeepLink: String
)
