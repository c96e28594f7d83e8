package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The feedback thank-you screen's arguments: whether it shows the long description. */
data class SubmittedUserFeedbackFragmentArgs(
    val isDescriptionLong: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmittedUserFeedbackFragmentArgs =
            SubmittedUserFeedbackFragmentArgs(
                isDescriptionLong = if (bundle.containsKey("isDescriptionLong")) bundle.getBoolean("isDescriptionLong") else false
            )
    }
}
