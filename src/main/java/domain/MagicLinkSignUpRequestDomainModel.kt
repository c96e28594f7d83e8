package domain

import com.galdenix.wifi.domain.onboarding.model.ProfileAvatar

/** A sign-up by magic link: the phone number, its country, the first name and the chosen avatar. */
data class MagicLinkSignUpRequestDomainModel(
    val phoneNumber: String,
    val country: String,
    val firstName: String,
    val avatar: ProfileAvatar
)
