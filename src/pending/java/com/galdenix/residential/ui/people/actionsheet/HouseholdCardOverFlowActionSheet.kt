/*
 * Shows an action sheet for a household card with a row for assigned devices and, when the state
 * allows it, a profile row. When the view is created, the sheet reports a view event and calls
 * onResume on the view model. It then observes two streams: viewState rebuilds the rows, and
 * navigationCommands closes the sheet and navigates. Tapping a row asks the view model to navigate
 * and then reports a click. Each destination from navigationCommands is converted by
 * destinationMapper before it reaches DestinationNavigator.
 */
package com.galdenix.residential.ui.people.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsReporter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.DestinationNavigator
import events.HouseholdAnalytics
import javax.inject.Inject
import mapper.DestinationMapper
import net.jalvovia.NavigationHelper
import routes.HouseholdNavigation
import app.actionsheet.item.IconLabelValueItem
import viewstate.HouseholdOverflowState

@AndroidEntryPoint
class HouseholdCardOverFlowActionSheet : Hilt_HouseholdCardOverFlowActionSheet() {

    /**
     * Obtained through viewModels, so the instance is scoped to this fragment and is shared by
     * both observers and every row's click handler.
     */
    override val viewModel by viewModels<HouseholdOverflowOptionsViewModel>()

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each onViewCreated, so a recreated view reports another view event.
        analyticsReporter.reportView(HouseholdAnalytics.View.Viewed(HouseholdAnalytics.Screen.Sheet))

        viewModel.onResume()

        viewModel.viewState.observe(this) { viewState ->
            clearItems()
            // Each emission rebuilds the whole list, so clearing first keeps items from piling up;
            // listOfNotNull drops a hidden profile item.
            setItems(listOfNotNull(*createItems(viewState).toTypedArray()))
        }

        // The sheet is dismissed before navigation starts, so the new destination does not open
        // underneath a sheet that is still showing.
        viewModel.navigationCommands.observe(this) { destination ->
            dismissSheet()
            DestinationNavigator.navigateOffline(
                destination = destinationMapper.map(destination),
                callerName = "HouseholdCardOverFlowActionSheet",
                navController = NavigationHelper.navController(this)
            )
        }
    }

    private fun createItems(viewState: HouseholdOverflowState): List<IconLabelValueItem?> {
        // List order is display order: assigned devices first, then profile.
        return listOf(
            createAssignedDeviceItem(viewState.assignedDevicesCount),
            createProfileItem().takeIf { viewState.showProfile },
        )
    }

    /**
     * Uses the dedicated zero text only when the count equals DEFAULT_INDEX. Every other count,
     * negatives included, goes through the plural resource, with the count used both to pick the
     * form and as the format argument. For example, 3 selects the plural form for 3 and fills in
     * 3.
     */
    private fun createAssignedDeviceItem(assignedDevicesCount: Int): IconLabelValueItem {
        return IconLabelValueItem(
            title = getString(R.string.person_details_action_sheet_devices_assigned_title),
            icon = R.drawable.ic_device_action_sheet,
            value = if (assignedDevicesCount == DEFAULT_INDEX) getString(R.string.person_details_action_sheet_zero_devices_assigned_text)
            else resources.getQuantityString(
                R.plurals.person_details_action_sheet_devices_assigned_text,
                assignedDevicesCount,
                assignedDevicesCount
            ),
            onClick = {
                viewModel.navigate(HouseholdNavigation.DeviceOwnerLocation(DataContextPresentationModel.DeviceOwner.Location.HOUSEHOLD))
                analyticsReporter.reportClick(HouseholdAnalytics.Click.Clicked(HouseholdAnalytics.Click.Clicked.Item.AssignedDevices))
            },
        )
    }

    /**
     * The value is always the fixed household profile text and does not depend on viewState.
     */
    private fun createProfileItem(): IconLabelValueItem {
        return IconLabelValueItem(
            title = getString(R.string.person_details_action_sheet_person_profile_title),
            icon = R.drawable.ic_human,
            value = getString(R.string.people_profile_type_household),
            onClick = {
                viewModel.navigate(destination = HouseholdNavigation.Profile)
                analyticsReporter.reportClick(HouseholdAnalytics.Click.Clicked(HouseholdAnalytics.Click.Clicked.Item.Profile))
            },
        )
    }

    companion object {
        /**
         * Compared against a device count, so it marks the zero case.
         */
        private const val DEFAULT_INDEX: Int = 0
    }
}
