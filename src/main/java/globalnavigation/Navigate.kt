package globalnavigation

import androidx.navigation.NavController

/** Goes to [destination] with [navController]; [fromFragmentName] names the screen that asked. */
fun navigate(destination: NavDestination, fromFragmentName: String, navController: NavController) {
    destination.navigate(navController)
}
