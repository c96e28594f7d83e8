package navigationutils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [directions] from the current screen. */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)
