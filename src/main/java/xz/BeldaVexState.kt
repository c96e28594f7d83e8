package xz

import ky.ViewState

/**
 * The hardware steps' state: which other ways of setting up the partner enables (gateway claiming,
 * the serial number's QR code) and whether the user may go back (their network is set up) or
 * sign out (they set up a new network).
 */
data class BeldaVexViewState(
    val gatewayClaimingEnabled: Boolean = false,
    val gatewayClaimingDisabled: Boolean = true,
    val serialNumberQrEnabled: Boolean = false,
    val isBackButtonVisible: Boolean = false,
    val isSignOutVisible: Boolean = false,
) : ViewState {
    /** The set-up options are offered when the partner enables another way of setting up. */
    val isSetupOptionsVisible: Boolean
        get() = gatewayClaimingEnabled || serialNumberQrEnabled
}

/** The same state, under the name the view model uses. */
typealias BeldaVexState = BeldaVexViewState
