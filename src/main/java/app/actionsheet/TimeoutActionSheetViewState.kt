/*
 * Carries the timeout actions shown by an action sheet as view state.
 */
package app.actionsheet

import actionsheetstate.TimeoutActionSheetAction as TimeoutAction
import presentation.ViewState

data class TimeoutActionSheetViewState(
    val actions: List<TimeoutAction>
) : ViewState
