/*
 * Rebuilds the email-and-password sign-up screen's arguments from a Bundle and fails fast when
 * either string is absent or null.
 */
package ui.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import ui.click.BundleKeyChecker

data class SignupWithEmailPasswordFragmentArgs(
    val userName: String,
    val profileAvatarId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupWithEmailPasswordFragmentArgs {
            // The user name key is checked through BundleKeyChecker, which is also given the
            // bundle's name and this class, while the avatar key below uses the Bundle's own
            // containsKey; require throws IllegalArgumentException with the given message when the
            // check fails.
            require(
                BundleKeyChecker.containsKey(
                    bundle,
                    "bundle",
                    SignupWithEmailPasswordFragmentArgs::class.java,
                    "userName"
                )
            ) { "Required argument \"userName\" is missing and does not have an android:defaultValue" }
            val userName = bundle.getString("userName")
            // A key can be present with a null value and still pass the key check, so the null
            // test is a separate step; requireNotNull throws IllegalArgumentException.
            requireNotNull(userName) { "Argument \"userName\" is marked as non-null but was passed a null value." }
            require(bundle.containsKey("profileAvatarId")) { "Required argument \"profileAvatarId\" is missing and does not have an android:defaultValue" }
            val profileAvatarId = bundle.getString("profileAvatarId")
            requireNotNull(profileAvatarId) { "Argument \"profileAvatarId\" is marked as non-null but was passed a null value." }
            return SignupWithEmailPasswordFragmentArgs(userName, profileAvatarId)
        }
    }
}
