package podswitch

/**
 * The switch-to-gateway screen: while [isSwitching] it shows the progress, once
 * [isSwitchComplete] that the pod has switched.
 */
data class PodSwitchViewState(
    val isSwitching: Boolean = false,
    val isSwitchComplete: Boolean = false
) {
    val showProgress: Boolean get() = isSwitching
    val showConnected: Boolean get() = isSwitchComplete
}
