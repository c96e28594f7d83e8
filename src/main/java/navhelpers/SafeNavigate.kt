package navhelpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current screen knows the way ([directions]' action or destination):
 * a second tap after the screen has already moved on, or a way the graph lacks, does nothing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    val current = currentDestination ?: return
    val known = current.getAction(directions.actionId) != null || graph.findNode(directions.actionId) != null
    if (known) navigate(directions)
}
