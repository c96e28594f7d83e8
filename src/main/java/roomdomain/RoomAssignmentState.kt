package roomdomain

/** The room a device is placed in, with the room's name, or none. */
sealed class RoomAssignmentState {
    data class Assigned(val roomId: String, val roomName: String) : RoomAssignmentState()
    object Unassigned : RoomAssignmentState()
}
