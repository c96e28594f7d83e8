package navigation

import androidx.navigation.NavController

/** A screen to go to, with the arguments it needs: it knows how to get there with a NavController. */
interface NavDestination {

    fun navigate(navController: NavController)
}
