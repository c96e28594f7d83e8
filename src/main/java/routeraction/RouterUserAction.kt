package routeraction

import presentation.PresentationDestination

/** What the user chose on the switch-to-router screen. */
sealed class RouterUserAction : PresentationDestination {
    /** Go on without switching. */
    object Continue : RouterUserAction()

    /** Try the switch (again). */
    object Retry : RouterUserAction()
}
