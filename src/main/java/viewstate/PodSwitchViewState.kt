package viewstate

/** The switch-to-gateway screen's state, under the package name its screen imports. */
typealias PodSwitchViewState = podswitch.PodSwitchViewState
