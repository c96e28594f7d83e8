package devicedetails

import apptimestate.AppTimeState

/**
 * The device details' state: what the view model learned of the device's app time, the
 * ValvaDor flag, whether the guest network stands apart (its device count as [guestNetworkName])
 * and whether the device reaches the network through a pod.
 */
data class DeviceDetailsState(
    val isNavigationEnabled: Boolean = false,
    val isValvaDorEnabled: Boolean = false,
    val viewState: AppTimeState = AppTimeState.Initial,
    val isGuestNetworkEnabled: Boolean = false,
    val guestNetworkName: String = "",
    val isGuestNetworkAccessLimited: Boolean = false,
    val isConnectedViaNode: Boolean = false,
) {
    /** The app time section to show. */
    val appTimeState: apptime.AppTimeState
        get() = apptime.AppTimeState.from(viewState)

    /** The "connected to" row shows while the device reaches the network through a pod. */
    val isConnectedToVisible: Boolean
        get() = isConnectedViaNode

    /** The access row names the guest network while it stands apart. */
    val accessType: String?
        get() = guestNetworkName.takeIf { isGuestNetworkEnabled }

    val isAccessTypeVisible: Boolean
        get() = isGuestNetworkEnabled
}

/** The device details' state, under the name the screen uses. */
typealias DeviceDetailsViewState = DeviceDetailsState
