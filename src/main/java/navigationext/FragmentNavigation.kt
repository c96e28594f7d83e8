package navigationext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller that a screen (or a dialog destination) moves with. */
object FragmentNavigation {

    fun navController(fragment: Fragment): NavController = fragment.findNavController()
}
