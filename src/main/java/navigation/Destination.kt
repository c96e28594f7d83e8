package navigation

import presentation.PresentationDestination

/** Part F (serial-number claim): where the claiming flow goes next. */
sealed class Destination : PresentationDestination {

    /** The pod [nodeId] is claimed: on to its coming online. */
    data class ClaimedNavigation(val nodeId: String) : Destination()
}
