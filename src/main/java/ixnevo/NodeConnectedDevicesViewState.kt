/*
 * Screen state holding a node's name and its devices, both empty by default.
 */
package ixnevo

import device.DeviceModel
import viewstate.ViewState

data class NodeConnectedDevicesViewState(
    val devices: Collection<DeviceModel> = listOf(),
    val nodeName: String = "",
) : ViewState
