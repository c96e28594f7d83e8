package signup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The sign-up password screen's arguments: the new account's e-mail, and a password already chosen (if any). */
data class PasswordArgs(val email: String, val password: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordArgs {
            bundle.classLoader = PasswordArgs::class.java.classLoader
            val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
            return PasswordArgs(email, bundle.getString("password"))
        }
    }
}
