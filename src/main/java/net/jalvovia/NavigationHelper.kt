package net.jalvovia

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller that a screen (or a dialog destination) moves with. */
object NavigationHelper {

    fun from(fragment: Fragment): NavController = fragment.findNavController()

    fun get(fragment: Fragment): NavController = from(fragment)

    fun findNavController(fragment: Fragment): NavController = from(fragment)
}
