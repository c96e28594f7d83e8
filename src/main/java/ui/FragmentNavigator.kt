package ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A screen's way back, under the package name some screens import. */
object FragmentNavigator {

    /** Goes up from [fragment] in the graph that holds it. */
    fun navigateUp(fragment: Fragment): Boolean = NavHostFragment.findNavController(fragment).navigateUp()
}
