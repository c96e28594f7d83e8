/*
 * Turns the sheet view model's Chosen destination into a navigation step. That step writes the
 * chosen action's result string into the previous back stack entry's saved state, then pops the
 * sheet. Every other destination goes to the global mapper. The write must come before the pop,
 * while the opener is still the previous entry.
 */
package com.galdenix.wifi.ui.timeout.mapper

import actionsheetstate.TimeoutActionSheetAction
import androidx.navigation.NavController
import com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetDestination
import globalnavigation.GlobalNavigationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * The time-out sheet's destinations: a chosen row goes back to the sheet's opener under
 * [RESULT_KEY] ("start", "extend" or "end") and the sheet closes; the others are global.
 */
class TimeoutActionSheetDestinationMapper : GlobalNavigationMapper() {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            is TimeoutActionSheetDestination.Chosen -> object : NavDestination {
                override fun navigate(navController: NavController) {
                    // With no previous entry, nothing is stored, but the pop still runs.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        RESULT_KEY, resultOf(presentationDestination.action)
                    )
                    navController.popBackStack()
                }
            }
            else -> super.map(presentationDestination)
        }

    private fun resultOf(action: TimeoutActionSheetAction) = when (action) {
        TimeoutActionSheetAction.Inactive -> RESULT_START
        TimeoutActionSheetAction.Extra -> RESULT_EXTEND
        TimeoutActionSheetAction.Active -> RESULT_END
        // The header maps to null, so choosing it still closes the sheet, but the value stored
        // under RESULT_KEY is null.
        TimeoutActionSheetAction.Header -> null
    }

    companion object {
        const val RESULT_KEY = "TIMEOUT_ACTION_SHEET_RESULT"
        const val RESULT_START = "start"
        const val RESULT_EXTEND = "extend"
        const val RESULT_END = "end"
    }
}
