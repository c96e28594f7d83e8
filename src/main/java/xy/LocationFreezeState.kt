package xy

import presentation.DialogCommand
import zy.LocationFreezeDevicePresentationModel
import zy.LocationFreezePersonPresentationModel

/**
 * The freeze screen's state: whether everyone and all devices are chosen, the people and
 * devices, the minutes, the chosen devices' MAC addresses, whether the minutes differ from
 * the default, whether a save runs, and the screen's note.
 */
data class LocationFreezeState(
    val isEveryoneSelected: Boolean,
    val isAllSelected: Boolean,
    val people: List<LocationFreezePersonPresentationModel>,
    val devices: List<LocationFreezeDevicePresentationModel>,
    val timeout: Int,
    val selectedDevices: List<String>,
    val isCustomTimeout: Boolean,
    val isSaving: Boolean,
    val dialogCommand: FreezeDialogCommand,
) {
    // The names the screen reads the state by.
    val allDevicesChecked: Boolean get() = isAllSelected
    val allPeopleChecked: Boolean get() = isEveryoneSelected
    val persons: List<LocationFreezePersonPresentationModel> get() = people
    val timeoutMinutes: Int get() = timeout

    /** The minute controls show while no save runs. */
    val showIntervalControls: Boolean get() = !isSaving

    /** Done is on once a device is chosen ([FreezeDialogCommand.Changed]), off while saving. */
    val doneButtonState: DoneButtonState
        get() = if (dialogCommand == FreezeDialogCommand.Changed && !isSaving) DoneButtonState.Enabled else DoneButtonState.Disabled

    val showSpinner: Boolean get() = isSaving
}

/** The freeze screen's state, under the name the screen imports. */
typealias LocationFreezeViewState = LocationFreezeState

/** The state of the screen's done button. */
sealed class DoneButtonState {
    object Enabled : DoneButtonState()
    object Disabled : DoneButtonState()
}

/** The screen's note: none, a choice made, or a save running. */
sealed class FreezeDialogCommand {
    object None : FreezeDialogCommand()
    object Changed : FreezeDialogCommand()
    object Saving : FreezeDialogCommand()
}

/** A save runs ([isLoading]) or has ended. */
data class LoadingCommand(val isLoading: Boolean) : DialogCommand()

/** The home freeze's settings screen, on or off. */
data class LocationFreezeDestination(val enabled: Boolean) : presentation.PresentationDestination
