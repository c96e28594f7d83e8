package roomassignment

import device.Consumer

/**
 * What the room assignment shows: the devices going in the room (the device the
 * screen was opened for first) and the room names offered; an error keeps both.
 */
abstract class AssignToRoomViewState {
    abstract val devices: List<Consumer>
    abstract val roomSuggestions: List<String>

    data class Content(
        override val devices: List<Consumer>,
        override val roomSuggestions: List<String>,
    ) : AssignToRoomViewState()

    data class Error(
        override val devices: List<Consumer>,
        override val roomSuggestions: List<String>,
        val throwable: Throwable,
    ) : AssignToRoomViewState()
}
