package com.galdenix.wifi.ui.timeout.mapper

import actionsheetstate.TimeoutActionSheetAction
import analyticscontract.TimeoutSourceContract
import androidx.annotation.StringRes
import app.analytics.AnalyticsReporter
import com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetViewModel
import com.zenlafen.plume.iguana.R

/**
 * Makes a row of the time-out sheet from one of its actions: the header has no click; a tap on
 * another row is reported for the screen the sheet was opened from (when known) and handed to the
 * view model.
 */
class TimeoutActionSheetItemUiMapper {

    data class Params(
        val viewModel: TimeoutActionSheetViewModel,
        val action: TimeoutActionSheetAction,
        val analyticsReporter: AnalyticsReporter,
        val sourceScreen: TimeoutSourceContract.Screen?
    )

    data class Item(@StringRes val label: Int, val onClick: (() -> Unit)?)

    operator fun invoke(params: Params): Item = with(params) {
        val label = when (action) {
            TimeoutActionSheetAction.Header -> R.string.person_timeout_title
            TimeoutActionSheetAction.Extra -> R.string.timeout_action_sheet_extend
            TimeoutActionSheetAction.Active -> R.string.timeout_action_sheet_end
            TimeoutActionSheetAction.Inactive -> R.string.timeout_action_sheet_start
        }
        if (action == TimeoutActionSheetAction.Header) return Item(label, null)
        Item(label) {
            sourceScreen?.let {
                analyticsReporter.report(TimeoutSourceContract.Event.Click(it, action.javaClass.simpleName))
            }
            viewModel.onActionSelected(action)
        }
    }
}
