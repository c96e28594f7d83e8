/*
 * Decides how the device header shows the associated person and applies that choice to a
 * PersonImageView through bind. Hidden removes the view from layout; HouseholdIcon shows the
 * household drawable; Person loads an image from its URL with the neutral avatar as placeholder.
 */
package app.devicedetails

import android.view.View
import androidx.annotation.DrawableRes
import com.galdenix.common.ui.personimageview.PersonImageView
import com.zenlafen.plume.iguana.R

sealed class ProfileImageState(
    @DrawableRes val placeholderIconResId: Int
) {
    /**
     * The placeholder id is -1 because this bind never reads it.
     */
    object Hidden : ProfileImageState(placeholderIconResId = -1) {
        override fun bind(profileImage: PersonImageView) {
            profileImage.visibility = View.GONE
        }
    }

    object HouseholdIcon : ProfileImageState(R.drawable.ic_household) {
        override fun bind(profileImage: PersonImageView) {
            profileImage.visibility = View.VISIBLE
            profileImage.setPersonIcon(placeholderIconResId)
        }
    }

    data class Person(val profileUrl: String) : ProfileImageState(R.drawable.ic_neutral_avatar_icon) {
        override fun bind(profileImage: PersonImageView) {
            profileImage.visibility = View.VISIBLE
            profileImage.setPersonImage(profileUrl, placeholderIconResId)
        }
    }

    abstract fun bind(profileImage: PersonImageView)
}
