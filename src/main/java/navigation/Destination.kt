package navigation

import presentation.PresentationDestination

/** Where the claiming flow goes next. */
sealed class Destination : PresentationDestination {

    /** The pod [nodeId] is claimed: on to its coming online. */
    data class ClaimedNavigation(val nodeId: String) : Destination()
}
