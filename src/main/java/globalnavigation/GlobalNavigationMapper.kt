/*
 * Turns presentation destinations into NavDestinations; only NavigateBack is mapped here, and the
 * class is open so subclasses can map more.
 */
package globalnavigation

import androidx.navigation.NavController
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/** The destinations that any screen may ask for ([GlobalDestination]); others are a programming error. */
open class GlobalNavigationMapper : GlobalDestinationMapper {

    /**
     * NavigateBack becomes a one-off NavDestination that calls navigateUp when navigated; any
     * other destination throws IllegalArgumentException.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            GlobalDestination.NavigateBack -> object : NavDestination {
                override fun navigate(navController: NavController) {
                    navController.navigateUp()
                }
            }
            else -> throw IllegalArgumentException("No navigation for $presentationDestination")
        }
}
