/*
 * fromBundle rebuilds the arguments from a navigation Bundle. The e-mail is required, the password
 * may be null, and the type falls back to sign-up.
 */
package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType

/** The verification screen's arguments: the e-mail to verify, the account's password and why it is verified. */
class VerifyEmailArgs(private val email: String, private val password: String?, private val type: VerifyEmailType) : NavArgs {
    fun email(): String = email

    fun password(): String? = password

    fun type(): VerifyEmailType = type

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailArgs {
            // Setting the class loader lets the parcelable type be unmarshalled from the bundle.
            bundle.classLoader = VerifyEmailArgs::class.java.classLoader
            val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
            // A missing type becomes SIGN_UP instead of an error.
            val type = BundleCompat.getParcelable(bundle, "type", VerifyEmailType::class.java) ?: VerifyEmailType.SIGN_UP
            return VerifyEmailArgs(email, bundle.getString("password"), type)
        }
    }
}
