package ky

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object NavigationUtils {

    /**
     * Navigates unless the current destination does not know the action, as happens when a second
     * event arrives after the first one already left the screen.
     */
    fun navigateSafely(navController: NavController, direction: NavDirections) {
        val current = navController.currentDestination ?: return
        if (current.getAction(direction.actionId) != null || navController.graph.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        }
    }
}
