package destination

import androidx.navigation.NavController

/** A navigation that a screen carries out with its controller. */
interface Destination {
    fun navigate(navController: NavController)
}
