package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The app's short-named lookup of the navigation that holds a screen (NavHostFragment.findNavController). */
object a_2 {
    @JvmStatic
    fun a(fragment: Fragment): Navigation = Navigation(NavHostFragment.findNavController(fragment))

    /** The screen's navigation: [y] leaves the screen for the one before it. */
    class Navigation(private val navController: NavController) {
        fun y(): Boolean = navController.navigateUp()
    }
}
