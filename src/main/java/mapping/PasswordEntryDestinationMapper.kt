package mapping

import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination
import presentation.destination.OnInvalidPasswordResetPresentationDestination
import presentation.destination.OnPasswordAuthenticatedPresentationDestination
import com.zenlafen.plume.iguana.R

/**
 * Where the password screen leads: home once signed in; a password reset goes to the app's
 * sign-in screen, which offers the reset.
 */
class PasswordEntryDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            OnPasswordAuthenticatedPresentationDestination -> to(R.id.globalAction_to_home)
            is OnInvalidPasswordResetPresentationDestination -> to(R.id.signIn)
            else -> throw IllegalArgumentException("No destination for $presentationDestination")
        }

    private fun to(id: Int) = object : NavDestination {
        override fun navigate(navController: androidx.navigation.NavController) = navController.navigate(id, android.os.Bundle())
    }
}
