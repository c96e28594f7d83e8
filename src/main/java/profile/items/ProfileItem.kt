/*
 * Models the rows of a profile list as a closed set of variants that share a title, a subtitle and
 * a subtitle-visibility flag. Each variant draws its own picture into a supplied ImageView through
 * bindImage. Person loads a URI or a drawable with the empty-person graphic as placeholder,
 * Household shows a fixed icon, and EmptyProfileItem clears the image.
 */
package profile.items

import android.net.Uri
import android.widget.ImageView
import com.zenlafen.plume.iguana.R
import imageloading.loadDrawable
import imageloading.loadUri
import profile.image.ProfileImage

sealed class ProfileItem(
    open val title: String,
    open val subtitle: String,
    open val isSubtitleVisible: Boolean
) {
    data class Person(
        override val title: String,
        override val subtitle: String,
        val personImage: ProfileImage,
        override val isSubtitleVisible: Boolean
    ) : ProfileItem(
        title = title,
        subtitle = subtitle,
        isSubtitleVisible = isSubtitleVisible
    ) {
        override fun bindImage(imageView: ImageView) {
            // Only a CustomProfileImage has its imageId parsed as a URI; any other ProfileImage is
            // drawn from its drawableRes.
            if (personImage is ProfileImage.CustomProfileImage) {
                imageView.loadUri(
                    uri = Uri.parse(personImage.imageId),
                    placeholderResId = R.drawable.gfx_person_empty
                )
            } else {
                imageView.loadDrawable(
                    personImage.drawableRes,
                    R.drawable.gfx_person_empty
                )
            }
        }
    }

    /**
     * The defaults let a household be built from a title alone, with an empty, hidden subtitle and
     * the standard household icon.
     */
    data class Household(
        override val title: String,
        override val subtitle: String = "",
        override val isSubtitleVisible: Boolean = false,
        val homeIconResId: Int = R.drawable.ic_household_profile
    ) : ProfileItem(
        title = title,
        subtitle = subtitle,
        isSubtitleVisible = isSubtitleVisible
    ) {
        override fun bindImage(imageView: ImageView) {
            imageView.setImageResource(homeIconResId)
        }
    }

    class EmptyProfileItem : ProfileItem(
        title = "",
        subtitle = "",
        isSubtitleVisible = false
    ) {
        override fun bindImage(imageView: ImageView) {
            // Setting null removes any picture left in the view by an earlier bind.
            imageView.setImageDrawable(null)
        }

        companion object {
            /**
             * EmptyProfileItem is not a data class, so its equality is by identity; sharing EMPTY
             * gives callers one instance to compare against.
             */
            val EMPTY = EmptyProfileItem()
        }
    }

    abstract fun bindImage(imageView: ImageView)
}
