/*
 * Fragment that shows a sheet of timeout actions chosen from its navigation arguments and connects
 * the view model's outputs to the screen. On view creation it maps the source-screen argument to
 * an analytics screen and reports it, then registers observers. View state becomes sheet items,
 * notifications become banners, navigation commands go through the global navigator, and dialog
 * commands show a dialog and close the sheet. The starting action list is pushed into the view
 * model after those observers are registered.
 */
package com.galdenix.wifi.ui.timeout.actionsheet

import actionsheetstate.TimeoutActionSheetAction
import app.actionsheet.TimeoutActionSheetViewState
import analyticscontract.TimeoutSourceContract
import app.analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.showDialog
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetViewModel
import com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutDialogCommand
import com.galdenix.wifi.ui.timeout.mapper.TimeoutActionSheetItemUiMapper
import dagger.hilt.android.AndroidEntryPoint
import globalnavigation.GlobalDestinationMapper
import globalnavigation.GlobalNavigator
import javax.inject.Inject
import net.jalvovia.NavigationHelper
import sourcescreen.TimeoutSourceScreenToAnalyticScreenMapper
import timeoutargs.TimeoutActionSheetArgs

@AndroidEntryPoint
class TimeoutActionSheet : Hilt_TimeoutActionSheet(){

    private val viewModelDelegate: TimeoutActionSheetViewModel by viewModels()

    private val navArgsDelegate: TimeoutActionSheetArgs by navArgs()

    override val viewModel: TimeoutActionSheetViewModel
        get() = viewModelDelegate

    private val navArgs: TimeoutActionSheetArgs
        get() = navArgsDelegate

    @Inject
    lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var timeoutActionSheetItemUiMapper: TimeoutActionSheetItemUiMapper

    @Inject
    lateinit var timeoutSourceScreenToAnalyticScreenMapper: TimeoutSourceScreenToAnalyticScreenMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    /**
     * Stays null when the source-screen argument is not a known value; every item mapper call
     * receives it, null included.
     */
    private var timeoutSourceScreen: TimeoutSourceContract.Screen? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Get the Source screen from which the Timeout Action Sheet is opened
        timeoutSourceScreen = with(timeoutSourceScreenToAnalyticScreenMapper) {
            // Only the exact strings "PersonDetails" and "DeviceDetails" match; any other value
            // gives null, so the report below is skipped.
            when (navArgs.sourceScreen) {
                "PersonDetails" -> TimeoutSourceContract.Screen.PersonDetails
                "DeviceDetails" -> TimeoutSourceContract.Screen.DeviceDetails
                else -> null
            }
        }
        timeoutSourceScreen?.let {
            analyticsReporter.report(TimeoutSourceContract.Event.Analytics(it))
        }


        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            val items = state.actions.map {
                timeoutActionSheetItemUiMapper(
                    TimeoutActionSheetItemUiMapper.Params(
                        viewModel,
                        it,
                        analyticsReporter,
                        timeoutSourceScreen
                    )
                )
            }
            showItems(items)
        }
        viewModel.notificationState.observe(this) { state ->
            NotificationBanner.show(
                NotificationBanner.Config(
                    requireContext(),
                    state.message
                )
            )
        }
        // Each command is turned into a destination by the mapper and navigated with this
        // fragment's nav controller, tagged with the class's simple name.
        viewModel.navigationCommands.observe(this) {
            GlobalNavigator.navigate(
                destination = destinationMapper(it),
                tag = TimeoutActionSheet::class.java.simpleName,
                navController = NavigationHelper.findNavController(this)
            )
        }
        viewModel.dialogEvents.observe(this, ::handleDialogEvents)

        // The list always starts with the header. For example, isCurrent true and isAllowed true
        // gives Header, Extra, Active. isCurrent true and isAllowed false gives Header, Active.
        // isCurrent false gives Header, Inactive, whatever isAllowed is.
        viewModel.updateState(
            TimeoutActionSheetViewState(listOf(TimeoutActionSheetAction.Header) +
                    mutableListOf<TimeoutActionSheetAction>().apply {
                        if (navArgs.isCurrent) {
                            // Add the extra item only if it is allowed
                            if (navArgs.isAllowed)
                                add(TimeoutActionSheetAction.Extra)
                            add(TimeoutActionSheetAction.Active)
                        } else {
                            add(TimeoutActionSheetAction.Inactive)
                        }
                    }
            )
        )
    }

    /**
     * Shows a dialog with the command's title and message, then dismisses this sheet so only the
     * dialog remains.
     */
    private fun handleDialogEvents(dialogCommand: TimeoutDialogCommand) {
        showDialog(this, dialogCommand.title, dialogCommand.message)
        dismissSheet()
    }

    companion object {
        const val NO_POSITION = 0
    }
}
