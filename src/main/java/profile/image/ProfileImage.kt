/*
 * Defines the closed set of profile pictures: three singleton presets, each pairing a fixed id
 * string with a drawable resource, and a custom variant built from any id string.
 */
package profile.image

import androidx.annotation.DrawableRes
import com.zenlafen.plume.iguana.R

sealed class ProfileImage(
    val imageId: String,
    @DrawableRes val drawableRes: Int,
    val isCustom: Boolean
) {
    object NeutralProfileImage : ProfileImage(
        imageId = "PROFILE_NEUTRAL",
        drawableRes = R.drawable.ic_neutral_avatar_icon,
        isCustom = false
    )

    object ManProfileImage : ProfileImage(
        imageId = "PROFILE_MAN",
        drawableRes = R.drawable.profile_man,
        isCustom = false
    )

    object WomanProfileImage : ProfileImage(
        imageId = "PROFILE_WOMAN",
        drawableRes = R.drawable.profile_woman,
        isCustom = false
    )

    /**
     * Custom images get drawableRes 0 and isCustom true, and imageId is the caller's string,
     * stored unchecked.
     */
    class CustomProfileImage(customImageId: String) : ProfileImage(
        imageId = customImageId,
        drawableRes = 0,
        isCustom = true
    )
}
