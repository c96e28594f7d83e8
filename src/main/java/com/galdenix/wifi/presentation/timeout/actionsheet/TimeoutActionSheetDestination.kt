package com.galdenix.wifi.presentation.timeout.actionsheet

import actionsheetstate.TimeoutActionSheetAction
import presentation.PresentationDestination

/** Where the time-out sheet leads: back to its opener, with the row the user chose. */
sealed class TimeoutActionSheetDestination : PresentationDestination {

    data class Chosen(val action: TimeoutActionSheetAction) : TimeoutActionSheetDestination()
}
