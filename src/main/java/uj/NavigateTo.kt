package uj

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [directions]. */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)
