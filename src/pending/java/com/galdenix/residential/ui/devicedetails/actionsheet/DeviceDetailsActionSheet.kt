/*
 * Shows an action sheet for one device, identified by the MAC address in the navigation arguments.
 * Each view state rebuilds the sheet: the presentation is mapped to UI actions, and each action
 * becomes a sheet item paired with a click handler picked from a map keyed by action name.
 * Handlers ask the view model to navigate, remove an assignment or forget the device, and most of
 * them report a click event. Navigation commands from the view model pass through the destination
 * mapper to the nav controller. A delete-success dialog event shows a banner, sends a result to
 * the caller and closes the sheet.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet

import app.analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.contract.extension.sendResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionNavigation
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel
import com.galdenix.residential.ui.devicedetails.mapper.DeviceDetailsActionUiToActionSheetItemTypeMapper
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import dialogcommand.DeleteDeviceSuccess
import dialogs.DialogHelper
import events.DeviceDetailsActionSheetEvent
import events.DeviceDetailsActionSheetEvent.Click.ItemClick.ItemType
import fragmentnavigation.navController
import javax.inject.Inject
import mappers.DestinationMapperActionSheet
import mappers.DeviceDetailsActionPresentationToUiMapper
import navargs.DeviceDetailsActionSheetArgs
import navigation.handle
import viewstate.DeviceDetailsActionViewState

@AndroidEntryPoint
class DeviceDetailsActionSheet : Hilt_DeviceDetailsActionSheet() {

    /**
     * Scoped to this fragment through viewModels(), so it is created once and kept across
     * configuration changes of this sheet.
     */
    override val viewModel: DeviceDetailsActionViewModel by viewModels()
    /**
     * Supplies macAddress, which every device-specific handler passes to the view model.
     */
    private val args by navArgs<DeviceDetailsActionSheetArgs>()

    /**
     * Field-injected by Hilt, so these mappers and the reporter are set only after injection and
     * must not be read before the fragment is attached.
     */
    @Inject
    lateinit var destinationMapperActionSheet: DestinationMapperActionSheet

    @Inject
    lateinit var deviceDetailsActionPresentationToUiMapper: DeviceDetailsActionPresentationToUiMapper

    @Inject
    lateinit var deviceActionUiToActionSheetItemTypeMapper: DeviceDetailsActionUiToActionSheetItemTypeMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Stays null until the first view state arrives, and a "removing_device" tap then shows the
     * alert, since only true forgets the device.
     */
    private var forgetDeviceEnabled: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the screen view once for each view creation, before any data is loaded.
        analyticsReporter.report(DeviceDetailsActionSheetEvent.Screen.Viewed)
        // Loading starts before the observers are registered; LiveData still delivers the latest
        // state to an observer added later.
        viewModel.loadDevice(args.macAddress)
        viewModel.viewState.observe(this) { viewState ->
            this.forgetDeviceEnabled = viewState.presentation.forgetDeviceEnabled
            // Turns the presentation into the list of UI actions, and this list decides which
            // items the sheet shows.
            val items = deviceDetailsActionPresentationToUiMapper.map(viewState.presentation)
            // Called for every emitted state, so the items given next reflect only the newest
            // presentation.
            clearActions()
            clearActionsSheet(
                items.map { item ->
                    deviceActionUiToActionSheetItemTypeMapper.map(
                        DeviceDetailsActionUiToActionSheetItemTypeMapper.Input(
                            action = item,
                            actionMap = mapOf(
                                "edit_icon" to {
                                    // The navigation request goes to the view model, which sends
                                    // it back through navigationCommands.
                                    viewModel.navigate(DeviceDetailsActionNavigation.EditDeviceIcon(args.macAddress))
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.EditIcon))
                                },
                                "nick_name" to {
                                    viewModel.navigate(DeviceDetailsActionNavigation.EditNickName(args.macAddress))
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.NickName))
                                },
                                "assigned_to" to {
                                    viewModel.navigate(DeviceDetailsActionNavigation.EditAssignedTo(args.macAddress))
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.AssignedTo))
                                },
                                "device_profile" to {
                                    // The cast assumes the current state is a
                                    // DeviceDetailsActionViewState; any other type throws
                                    // ClassCastException when this item is tapped.
                                    val dataContextName =
                                        (viewModel.currentViewState() as DeviceDetailsActionViewState).ownerName
                                    val dataContext =
                                        if (dataContextName.isEmpty()) {
                                            DataContextPresentationModel.DeviceOwner.Location
                                        } else {
                                            DataContextPresentationModel.DeviceOwner.Person(
                                                dataContextName
                                            )
                                        }
                                    viewModel.navigate(DeviceDetailsActionNavigation.EditDeviceProfile(dataContext))
                                },
                                "home_pass_app" to {
                                    // Passes the raw owner name, even when it is empty, unlike the
                                    // device_profile branch, which changes an empty name to
                                    // Location.
                                    viewModel.navigate(
                                        DeviceDetailsActionNavigation.EditHomePassApp(
                                            (viewModel.currentViewState() as DeviceDetailsActionViewState).ownerName
                                        )
                                    )
                                },
                                "assign_device" to {
                                    viewModel.navigate(DeviceDetailsActionNavigation.AssignDevice(args.macAddress))
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.AssignDevice))
                                },
                                "removing_assigned_device" to {
                                    // Only the assignment is removed here; the device itself is
                                    // forgotten only through the removing_device item.
                                    viewModel.removeAssignedDevice(args.macAddress)
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.RemovingAssignedDevice))
                                },
                                "removing_device" to {
                                    // Shows an alert instead of forgetting the device unless the flag is set
                                    if (forgetDeviceEnabled != true) {
                                        // Shows an informational alert with only an OK button, so
                                        // the device is left as it is.
                                        DialogHelper.build(
                                            this,
                                            titleResId = R.string.device_details_action_sheet_forget_device_alert_title,
                                            messageResId = R.string.device_details_action_sheet_forget_device_alert_message,
                                            positiveBtnResId = com.zenlafen.plume.iguana.R.string.ok
                                        ).show()
                                    } else {
                                        // Only reached when the latest view state set the flag to
                                        // true.
                                        viewModel.forgetDevice(args.macAddress)
                                    }
                                    // Reported in both branches, so the event does not say whether
                                    // the alert appeared or the device was forgotten.
                                    analyticsReporter.report(DeviceDetailsActionSheetEvent.Click.ItemClick(ItemType.RemovingDevice))
                                }
                            )
                        )
                    )
                })
        }
        // Only DeleteDeviceSuccess is handled, and any other dialog command falls through the when
        // and does nothing.
        viewModel.dialogEvents.observe(this) { dialogCommand ->
            when (dialogCommand) {
                DeleteDeviceSuccess -> {
                    // The banner uses requireContext(), which throws if the fragment is no longer
                    // attached when the event arrives.
                    NotificationBanner.show(
                        NotificationBanner.Data(
                            context = requireContext(),
                            title = getString(R.string.device_details_action_sheet_forget_device_success_message)
                        )
                    )
                    // Sends the result before leaving, so whoever is listening for
                    // DeleteDeviceSuccessful learns of the deletion once the sheet is gone.
                    sendResult(
                        source = this,
                        result = "DeleteDeviceSuccessful",
                        bundle = "DeleteDeviceSuccessful"
                    )
                    // Closes the sheet, because the device it described has been forgotten.
                    navController().navigateUp()
                }
            }

        }
        // Maps each presentation destination to a navigation target for this sheet, and the
        // fragment tag tells handle which screen issued it.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            destinationMapperActionSheet.map(presentationDestination).handle(
                fragmentTag = "DeviceDetailsActionSheet",
                navController = navController()
            )
        }
    }
}
