package uj

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Part F/G (home freeze): follows [directions]. */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)
