package globalnavigation

import androidx.navigation.NavController

/** Moves a screen to a destination with its navigation controller; [tag] names the screen that asks. */
object GlobalNavigator {

    fun navigate(destination: NavDestination, tag: String, navController: NavController) {
        destination.navigate(navController)
    }
}
