package ey

import dy.BlockedDevicePresentationModel

/** The devices blocked on the secondary network. */
data class BlockedDevicesState(
    val devices: List<BlockedDevicePresentationModel> = emptyList(),
) {
    fun withBlockedDevices(blockedDevices: List<BlockedDevicePresentationModel>) = copy(devices = blockedDevices)
}
