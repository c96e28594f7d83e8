/*
 * Models a profile avatar as one of three built-in icons or a custom icon picked by image id.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class ProfileAvatar {

    /**
     * Plain string keys named after the built-in avatars; nothing in this class ties them to the
     * objects.
     */
    companion object {
        const val PROFILE_NEUTRAL = "PROFILE_NEUTRAL"
        const val PROFILE_MAN = "PROFILE_MAN"
        const val PROFILE_WOMAN = "PROFILE_WOMAN"
    }

    object NeutralAvatarIcon : ProfileAvatar()

    object MaleAvatarIcon : ProfileAvatar()

    object FemaleAvatarIcon : ProfileAvatar()

    data class CustomAvatarIcon(
        val imageId: String
    ) : ProfileAvatar()
}
