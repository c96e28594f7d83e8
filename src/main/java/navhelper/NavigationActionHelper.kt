package navhelper

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows navigation actions for the destination mappers. */
object NavigationActionHelper {

    /** Follows [directions] from the current destination. */
    fun navigate(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }

    /**
     * Follows [directions] only if the current destination (or the graph) knows the action, so a
     * second event that arrives after the screen was left does not crash.
     */
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        ky.NavigationUtils.navigateSafely(navController, directions)
    }
}
