/*
 * Either no room, or a room given by its string id.
 */
package com.galdenix.wifi.domain.device.model

sealed class RoomAssignment {
    object None : RoomAssignment()
    data class Room(val id: String) : RoomAssignment()
}
