package em0

/** Asks the screen to let the user rename the room group [group]. */
data class EditDeviceDialogCommand(val group: String)
