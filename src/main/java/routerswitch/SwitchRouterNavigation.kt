package routerswitch

import presentation.PresentationDestination

/** Where the switch-to-router screen moves on to. */
sealed class SwitchRouterNavigation : PresentationDestination {
    /** Router mode is on: the flow goes on to its next step. */
    object Next : SwitchRouterNavigation()
}
