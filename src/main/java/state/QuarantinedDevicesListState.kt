package state

import model.QuarantinedDeviceItemModel

/** The quarantined devices list: its devices, in the order the cloud's groups give them. */
data class QuarantinedDevicesListState(
    val deviceItems: List<QuarantinedDeviceItemModel> = emptyList()
)
