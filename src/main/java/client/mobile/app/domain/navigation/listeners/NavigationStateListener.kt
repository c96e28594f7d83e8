package client.mobile.app.domain.navigation.listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Keeps the destination the navigation is on, and its arguments, for whoever asks. */
class NavigationStateListener : NavController.OnDestinationChangedListener {

    var currentDestination: NavDestination? = null
        private set

    var currentArguments: Bundle? = null
        private set

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        currentDestination = destination
        currentArguments = arguments
    }
}
