package gatewaypath

import presentation.PresentationDestination

/**
 * The ways a home's gateway is set up. [isPodSetup]: the gateway is the user's own pod (the set-up
 * then claims it by its serial number); [navigation]: where the flow goes once the path is chosen.
 */
enum class GatewayPath(val isPodSetup: Boolean, val navigation: PresentationDestination) {
    PlumePod(true, GatewayPathNavigation.ToSerialNumberClaim),
    IspPod(false, GatewayPathNavigation.ToWanIpClaimCheck(isExistingPod = false)),
    ExistingPod(false, GatewayPathNavigation.ToWanIpClaimCheck(isExistingPod = true))
}

/** Where the gateway path screen sends the flow. */
sealed class GatewayPathNavigation : PresentationDestination {

    /** The user's own pod: its serial number is typed (or scanned) and claimed. */
    object ToSerialNumberClaim : GatewayPathNavigation()

    /** A gateway the ISP gave or that is already there: the cloud looks for it. */
    data class ToWanIpClaimCheck(val isExistingPod: Boolean) : GatewayPathNavigation()
}

/** Which of cancel and sign out the screen offers. */
enum class GatewayPathSelectionState {
    /** Before the screen's arguments are read: both buttons stay as laid out. */
    Initial,
    /** The user came back after a failed claim: they may cancel. */
    ShowCancel,
    /** A new set-up: the user may sign out instead. */
    ShowSignOut
}

/**
 * The gateway path screen's state. The "my Wi-Fi is connected" button shows while the chosen path is
 * a pod set-up ([isPodSetup]); otherwise the next button shows.
 */
data class GatewayPathViewState(
    val selectedPath: GatewayPath = GatewayPath.PlumePod,
    val isPodSetup: Boolean = selectedPath.isPodSetup,
    val flowState: GatewayPathSelectionState = GatewayPathSelectionState.Initial,
    val inProgress: Boolean = false,
    val shouldRefreshUser: Boolean = false
) {
    val isWifiConnectedButtonVisible: Boolean get() = isPodSetup
}
