package fk0

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the sign-up's name-and-e-mail screen goes on to. */
object NameEmailDirections {

    /** The password of the account for [email]. */
    fun toPassword(email: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_nameAndEmail_to_password
        override val arguments: Bundle = Bundle().apply { putString("email", email) }
    }

    /** Back to the sign-in, leaving the sign-up. */
    fun toSignIn(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_nameAndEmail_to_signIn
        override val arguments: Bundle = Bundle()
    }
}
