/*
 * Builds the moves out of the e-mail sign-in screen, each an action id from the app's resources
 * plus the arguments that destination receives. Moves with arguments go through the private
 * directions helper, which fills a new Bundle. Moves without arguments use
 * ActionOnlyNavDirections.
 */
package navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.iguana.R

/** Where the e-mail sign-in (emailSignInFragment) goes on to. */
object SignInDirections {

    /**
     * Both values are set once, when the object is made. The args lambda runs a single time on a
     * new Bundle, so each call returns its own bundle; with no lambda the bundle is empty.
     */
    private fun directions(id: Int, args: Bundle.() -> Unit = {}): NavDirections = object : NavDirections {
        override val actionId: Int = id
        override val arguments: Bundle = Bundle().apply(args)
    }

    /** The Wi-Fi set-up of the network [ssid]. */
    fun actionToNetwork(ssid: String, hasPassword: Boolean): NavDirections = directions(R.id.action_emailSignIn_to_network) {
        putString("ssid", ssid)
        putBoolean("hasPassword", hasPassword)
    }

    /** Home, the session started. */
    fun actionToHome(isFromOnboarding: Boolean): NavDirections = directions(R.id.action_emailSignIn_to_home) {
        putBoolean("isFromOnboarding", isFromOnboarding)
    }

    /** The hardware steps of a new set-up. */
    fun actionToSetup(): NavDirections = directions(R.id.action_emailSignIn_to_setup) { putBoolean("isSetup", true) }

    /** The hardware steps. */
    fun actionToOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSignIn_to_onboarding)

    fun actionToVerifyEmail(email: String, password: String, type: VerifyEmailType): NavDirections =
        directions(R.id.action_emailSignIn_to_verifyEmail) {
            putString("email", email)
            putString("password", password)
            // Stored as a Parcelable under the key "type", next to the e-mail and password, which
            // are plain strings.
            putParcelable("type", type)
        }

    /** The sign-up. */
    fun actionToRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSignIn_to_registration)

    /** The gateway's detection. */
    fun actionToDeviceRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSignIn_to_deviceRegistration)

    /** Naming the account's first location. */
    fun actionToAccountSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSignIn_to_accountSetup)

    fun actionToForgotPassword(email: String?): NavDirections = directions(R.id.action_emailSignIn_to_forgotPassword) {
        // A null email is still stored under the key, as a null string, rather than left out.
        putString("email", email)
    }
}
