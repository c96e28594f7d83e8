package routerswitch

/**
 * The switch-to-router screen: while [isSwitching] it waits for the pod, once [isSwitchComplete]
 * router mode is on.
 */
data class SwitchRouterViewState(
    val isSwitching: Boolean = false,
    val isSwitchComplete: Boolean = false
) {
    val isWaitingForPod: Boolean get() = isSwitching
    val isBradeViaEnabled: Boolean get() = isSwitchComplete
}
