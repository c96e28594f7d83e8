/*
 * Turns the SSO welcome view model's LaunchSetup destination into a step that navigates to
 * beldaVexFragment, and throws for anything else.
 */
package com.galdenix.authentication.ui.flexsso

import androidx.navigation.NavController
import com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel.SsoWelcomeDestination
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/** The welcome's set-up: the app's home set-up, which starts by connecting the pieces. */
class SsoWelcomeDestinationMapper : GlobalDestinationMapper {

    /**
     * The branch matches by equality. A destination from another screen fails fast with
     * IllegalArgumentException instead of navigating nowhere.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            SsoWelcomeDestination.LaunchSetup -> object : NavDestination {
                // A new destination object is built on each call, and it moves only when navigate
                // is given a controller.
                override fun navigate(navController: NavController) = navController.navigate(R.id.beldaVexFragment)
            }
            else -> throw IllegalArgumentException("No destination for $presentationDestination")
        }
}
