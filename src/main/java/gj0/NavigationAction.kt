package gj0

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Runs [action] each time the navigation reaches the destination [destinationId]. */
class NavigationAction(private val destinationId: Int, private val action: () -> Unit) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == destinationId) action()
    }
}
