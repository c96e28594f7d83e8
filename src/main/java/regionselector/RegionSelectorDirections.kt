package regionselector

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the login's region choices go on to. */
object RegionSelectorDirections {

    fun actionRegisterLinkToNameAndEmail(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_registerLink_to_nameAndEmail
        override val arguments: Bundle = Bundle()
    }

    /** The reset screen, with no e-mail filled in. */
    fun actionForgotPasswordLinkToResetPassword(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_forgotPasswordLink_to_resetPassword
        override val arguments: Bundle = Bundle().apply { putString("email", null) }
    }
}
