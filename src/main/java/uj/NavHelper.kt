package uj

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows the action [actionId] from the graph that holds [fragment]. */
object NavHelper {
    @JvmStatic
    fun navigate(fragment: Fragment, actionId: Int) = fragment.findNavController().navigate(actionId)
}
