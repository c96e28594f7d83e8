package com.galdenix.wifi.presentation.timeout.actionsheet

import actionsheetstate.TimeoutActionSheetAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actionsheet.TimeoutActionSheetViewState
import com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand
import event.LiveEvent

/**
 * The time-out sheet's rows, set by the sheet from its arguments. A tapped row goes back to the
 * sheet's opener as the user's choice (start, extend or end the time-out): the opener knows whose
 * internet it pauses and runs the time-out use cases.
 */
class TimeoutActionSheetViewModel : ViewModel() {

    private val mutableViewState = MutableLiveData<TimeoutActionSheetViewState>()
    private val mutableNotificationState = LiveEvent<NotificationState>()
    private val mutableNavigationCommands = LiveEvent<NavigationCommand>()
    private val mutableDialogEvents = LiveEvent<TimeoutDialogCommand>()

    val viewState: LiveData<TimeoutActionSheetViewState> = mutableViewState
    val notificationState: LiveData<NotificationState> = mutableNotificationState
    val navigationCommands: LiveData<NavigationCommand> = mutableNavigationCommands
    val dialogEvents: LiveData<TimeoutDialogCommand> = mutableDialogEvents

    fun updateState(state: TimeoutActionSheetViewState) {
        mutableViewState.value = state
    }

    /** The header is no choice; any other row is handed back to the opener. */
    fun onActionSelected(action: TimeoutActionSheetAction) {
        if (action == TimeoutActionSheetAction.Header) return
        mutableNavigationCommands.setValue(NavigationCommand.To(TimeoutActionSheetDestination.Chosen(action)))
    }

    /** A banner message to show over the screen. */
    data class NotificationState(val message: String)
}
