package iy

import hy.ConnectionRequestDevicePresentationModel

/** The devices that wait for approval on the secondary network. */
data class ConnectionRequestDevicesState(
    val devices: List<ConnectionRequestDevicePresentationModel> = emptyList(),
) {
    fun withRequestDevices(connectionRequestDevices: List<ConnectionRequestDevicePresentationModel>) =
        copy(devices = connectionRequestDevices)
}
