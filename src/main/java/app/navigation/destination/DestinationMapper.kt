/*
 * Translates presentation destinations into NavController actions, handling two sign-in
 * destinations locally and handing every other one to the wrapped global mapper. Each returned
 * NavDestination performs its own navigation when navigate is called, either with a bare action id
 * or with generated directions that carry the email.
 */
package app.navigation.destination

import androidx.navigation.NavController
import app.signin.destination.SignInEnterPasswordDestination
import app.signin.destination.SignInWelcomeDestination
import com.zenlafen.plume.iguana.R
import navhelper.NavigationActionHelper
import presentation.PresentationDestination
import ui.click.SignInEmailDirections
import uinavigation.GlobalDestinationMapper
import uinavigation.NavDestination

class DestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper,
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination {
        // The else branch must stay last, because it catches every destination not matched above
        // and passes it to the injected mapper.
        return when (presentationDestination) {
            SignInWelcomeDestination -> WelcomeDestination
            is SignInEnterPasswordDestination -> SignInScreenEnterPasswordUiDestination(
                email = presentationDestination.email
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * It has no fields, so one object serves every welcome request; it fires the
     * welcome-to-enter-email action by id.
     */
    object WelcomeDestination : NavDestination {
        override fun navigate(navController: NavController) {
            navController.navigateToDestination(R.id.welcomeFragment_to_signInEnterEmailFragment)
        }
    }

    /**
     * The email travels in the directions object so the password screen receives the address
     * entered earlier.
     */
    data class SignInScreenEnterPasswordUiDestination(
        val email: String,
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, SignInEmailDirections(email))
        }
    }
}
