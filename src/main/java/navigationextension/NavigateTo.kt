package navigationextension

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [directions] (its action and arguments). */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)
