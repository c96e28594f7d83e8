package verification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the e-mail verification goes on to. */
object VerifyEmailDirections {

    /** The verified account sets up its network: the onboarding's hardware steps, as a new set-up. */
    fun actionContinue(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_verifyEmail_continue
        override val arguments: Bundle = Bundle().apply { putBoolean("isSetup", true) }
    }
}
