package navigationextensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph this fragment (or sheet) stands in. */
fun Fragment.findNavigationController(): NavController = NavHostFragment.findNavController(this)
