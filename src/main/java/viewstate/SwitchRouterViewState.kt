package viewstate

/** The switch-to-router screen's state, under the package name its screen imports. */
typealias SwitchRouterViewState = routerswitch.SwitchRouterViewState
