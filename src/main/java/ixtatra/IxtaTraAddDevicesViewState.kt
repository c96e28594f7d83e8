/*
 * Screen state for adding devices: the active IoT device entries, two visibility flags for device
 * sections, a display name and the steering setting.
 */
package ixtatra

import iotdevice.ActiveIotDeviceInformation
import steering.DeviceSteering
import viewstate.ViewState

data class IxtaTraAddDevicesViewState(
    val activeIotDeviceInformation: List<ActiveIotDeviceInformation>,
    val isHorizontalDevicesVisible: Boolean,
    val areConnectedDevicesVisible: Boolean,
    val name: String,
    val deviceSteering: DeviceSteering,
) : ViewState
