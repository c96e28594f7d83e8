package com.galdenix.wifi.data.device.model

/** Whether a device is placed in a room, as the cloud reports it: the room's id, or none. */
sealed class RoomAssignmentStateDataModel {
    data class Assigned(val roomId: String) : RoomAssignmentStateDataModel()
    object Unassigned : RoomAssignmentStateDataModel()
}
