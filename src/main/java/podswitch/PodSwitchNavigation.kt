package podswitch

import presentation.PresentationDestination

/** Where the switch-to-gateway screen moves on to. */
sealed class PodSwitchNavigation : PresentationDestination {
    /** The pod has switched: the flow goes on to its next step. */
    object Next : PodSwitchNavigation()
}
