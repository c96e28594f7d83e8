package app.navigation.destination

import androidx.annotation.IdRes
import androidx.navigation.NavController
import navaction.NavActionWithId
import navhelper.NavigationActionHelper

/**
 * Navigates with an action that carries only the given action id.
 */
internal fun NavController.navigateToDestination(@IdRes id: Int) {
    // Wraps the bare id so it goes through the shared helper.
    NavigationActionHelper.navigate(this, NavActionWithId(id))
}
