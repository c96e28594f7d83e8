package image

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * A picture that an image selector offers: one of the app's avatars, or one the user captured
 * (camera or gallery, then cropped), which is kept by its URI (null when the crop gave none).
 */
sealed class ImageResource {

    /** Whether the user captured this picture rather than choosing an avatar. */
    abstract fun isCaptured(): Boolean

    data class Avatar(@DrawableRes val drawableRes: Int) : ImageResource() {
        override fun isCaptured() = false
    }

    data class Custom(val uri: Uri?) : ImageResource() {
        override fun isCaptured() = true
    }
}
