/*
 * Maps the magic-link screen's destinations to navigations. A verified token goes home through the
 * global action with an empty Bundle. A password-entry request goes to the generated directions
 * carrying the email. Any other destination throws IllegalArgumentException.
 */
package destination

import android.os.Bundle
import androidx.navigation.NavController
import app.magiclink.MagicLinkToPasswordEntryDirections
import com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel.MagicLinkAuthenticationDestination
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/** Where the magic-link screen leads: home once the link was followed, or to the password entry. */
class MagicLinkAuthenticationFragmentDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            // TokenVerified is matched by equality, as a single value.
            SignInDestination.TokenVerified -> to { it.navigate(R.id.globalAction_to_home, Bundle()) }
            is MagicLinkAuthenticationDestination.PasswordEntry ->
                to { it.navigate(MagicLinkToPasswordEntryDirections(presentationDestination.email)) }
            else -> throw IllegalArgumentException("No destination for $presentationDestination")
        }

    /**
     * Wraps the lambda so nothing navigates until navigate is called with a controller.
     */
    private fun to(go: (NavController) -> Unit) = object : NavDestination {
        override fun navigate(navController: NavController) = go(navController)
    }
}
