package roomassignment

/**
 * The devices chosen for the room in the open room assignment; the device selection writes them,
 * the room assignment screen reads them back when the user returns to it.
 */
class RoomAssignmentSelection {
    var deviceIds: List<String> = emptyList()
}
