/*
 * Lets the user set a timeout interval and choose the employees and devices it applies to for one
 * network access id. renderViewState draws TimeOutViewState into an interval view and two selector
 * views. On view creation, the id from the navigation arguments is mapped and handed to the view
 * model, and then the app bar and both selection listeners are wired. Selection changes go to the
 * view model one item at a time. The app bar's negative action gathers the current selections and
 * interval from the views and calls saveSettings.
 */
package com.galdenix.residential.ui.timeout.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.deviceselector.DevicesSelectorView
import com.galdenix.common.ui.deviceselector.PersonSelectorView
import com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel
import com.galdenix.wifi.ui.timeout.widget.TimeOutIntervalView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destinations.DestinationMapper
import javax.inject.Inject
import navigation.GlobalDestinationMapper
import networkaccess.NetworkAccessIdUiToPresentationMapper
import selectormappers.DeviceSelectorPresentationToUiMapper
import selectormappers.EmployeeSelectorPresentationToUiMapper
import timeoutmappers.DeviceSelectorUiToPresentationMapper
import timeoutmappers.EmployeeSelectorUiToPresentationMapper
import timeoutsettings.TimeOutSettingsArgs
import timeoutstate.TimeOutViewState
import viewextensions.isVisible

@AndroidEntryPoint
internal class TimeOutSettingsFragment :
    BaseStateViewFragment<TimeOutSettingsViewModel, TimeOutViewState>() {

    override val layoutId = R.layout.fragment_timeout_settings

    override val viewModel by viewModels<TimeOutSettingsViewModel>()

    /**
     * Resolved through requireView() on every access, so using it while the fragment has no view
     * throws; the same holds for employeesSelector.
     */
    private val devicesSelector: DevicesSelectorView
        get() = requireView().findViewById(R.id.timeout_settings_devices)

    private val employeesSelector: PersonSelectorView
        get() = requireView().findViewById(R.id.timeout_settings_employees)

    private val navArgs by navArgs<TimeOutSettingsArgs>()

    /**
     * The JvmName renames the generated getter, which would otherwise have the same JVM signature
     * as the getDestinationMapper() override below.
     */
    @Inject
    @get:JvmName("injectedDestinationMapper")
    lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var networkAccessIdUiToPresentationMapper: NetworkAccessIdUiToPresentationMapper
    @Inject
    lateinit var deviceSelectorMapper: DeviceSelectorPresentationToUiMapper
    @Inject
    lateinit var employeeSelectorMapper: EmployeeSelectorPresentationToUiMapper

    @Inject
    lateinit var deviceSelectorToPresentationMapper: DeviceSelectorUiToPresentationMapper

    @Inject
    lateinit var employeeSelectorToPresentationMapper: EmployeeSelectorUiToPresentationMapper

    /**
     * Sets each selector's loading flag before its items and all-selected flag. Items are
     * converted one by one from presentation to UI models with the injected mappers.
     */
    override fun renderViewState(viewState: TimeOutViewState) {
        requireView().findViewById<TimeOutIntervalView>(R.id.timeout_settings_interval)
            .setTimeIntervalMinutes(viewState.timeIntervalMinutes)
        employeesSelector.setLoading(viewState.isEmployeesLoading)
        employeesSelector.setItems(viewState.employees.map(employeeSelectorMapper::map))
        employeesSelector.setAllSelected(viewState.isAllEmployeesSelected)
        devicesSelector.setLoading(viewState.isDevicesLoading)
        devicesSelector.setItems(viewState.devices.map(deviceSelectorMapper::map))
        devicesSelector.setAllSelected(viewState.isAllDevicesSelected)
        // Visibility depends only on whether the list is empty, not on isEmployeesLoading: with no
        // employees yet and loading true, the selector is hidden along with its loading indicator.
        employeesSelector.isVisible(viewState.employees.isNotEmpty())
        // An employees zone gets the employee-zone devices title, and any other zone the plain
        // devices title.
        devicesSelector.setTitle(
            if (viewState.isEmployeesZone) {
                getString(R.string.employee_zone_devices)
            } else {
                getString(R.string.timeout_settings_devices_title)
            }
        )
    }

    /**
     * Gives the base class the injected mapper under the method name that the JvmName above keeps
     * free.
     */
    override fun getDestinationMapper(): GlobalDestinationMapper {
        return destinationMapper
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any listener is wired, so the id reaches the view model ahead of every
        // selection change or save this fragment sends.
        viewModel.setNetworkAccessId(
            networkAccessIdUiToPresentationMapper.map(navArgs.networkAccessId)
        )
        // Back only navigates up. The negative action saves: it maps the id from the navigation
        // arguments again, takes devices from getSelectedItems() but employees by filtering the
        // selector state on isSelected, reads the interval from the interval view rather than the
        // last view state, and passes all four to saveSettings.
        requireView().findViewById<ActionAppBar>(R.id.timeout_settings_action_app_bar)
            .setOnActionListener(ActionAppBarListener(
                backAction = { findNavController().navigateUp() },
                negativeAction = {
                    val networkAccessId =
                        networkAccessIdUiToPresentationMapper.map(navArgs.networkAccessId)
                    val devices = devicesSelector.getSelectedItems().map(deviceSelectorToPresentationMapper::map)
                    val employees =
                        employeesSelector.getSelectorState().items.filter { it.isSelected }
                            .map(employeeSelectorToPresentationMapper::map)
                    val timeIntervalMinutes =
                        requireView().findViewById<TimeOutIntervalView>(R.id.timeout_settings_interval).timeIntervalMinutes
                    viewModel.saveSettings(
                        networkAccessId = networkAccessId,
                        selectedDevices = devices,
                        selectedEmployees = employees,
                        timeIntervalMinutes = timeIntervalMinutes
                    )
                }
            ))
        // Each employee toggle is passed on as the single changed item, not as the whole
        // selection.
        employeesSelector.setSelectionChangedListener {
            viewModel.processEmployeeSelectionChanged(
                item = it
            )
        }
        // Device toggles are forwarded the same way, one changed item per call.
        devicesSelector.setSelectionChangedListener {
            viewModel.processDeviceSelectionChanged(
                item = it
            )
        }
    }
}
