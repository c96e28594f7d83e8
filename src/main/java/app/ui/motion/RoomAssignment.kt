/*
 * A motion source is either in no room or in one room, given by its id.
 */
package app.ui.motion

sealed class RoomAssignment {
    object None : RoomAssignment()
    data class Room(val id: String) : RoomAssignment()
}
