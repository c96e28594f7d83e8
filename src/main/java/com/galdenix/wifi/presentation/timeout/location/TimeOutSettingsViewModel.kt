/*
 * Loads a network's timeout details into the view state, applies person and device ticks to it and
 * saves the chosen lists and duration. Each handler that changes the lists recomputes the two
 * select-all flags through withAllSelected. Ticking a person reaches the devices through that
 * person's device MAC list. saveSettings takes its lists and interval from the caller, not from
 * the state.
 */
package com.galdenix.wifi.presentation.timeout.location

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.deviceselector.SelectorItem
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.timeout.model.DeviceTimeoutDomainModel
import com.galdenix.wifi.domain.timeout.model.EmployeeTimeoutDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDetailsDomainModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDomainModel
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsDetailsUseCase
import com.galdenix.wifi.domain.timeout.usecase.SaveTimeoutSettingsUseCase
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import networkaccess.NetworkAccessIdPresentationModel
import presentation.DialogCommand
import timeoutstate.DeviceSelectorPresentationModel
import timeoutstate.EmployeeSelectorPresentationModel
import timeoutstate.TimeOutViewState

/**
 * The timeout settings of one network: which people ("employees") and devices a timeout pauses,
 * and for how long. Ticking a person ticks (or clears) that person's devices too. Saving keeps the
 * settings and goes back.
 */
class TimeOutSettingsViewModel(
    private val getTimeoutSettingsDetailsUseCase: GetTimeoutSettingsDetailsUseCase,
    private val saveTimeoutSettingsUseCase: SaveTimeoutSettingsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<TimeOutViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, domainToPresentationExceptionMapper) {

    override fun initialState() = TimeOutViewState()

    /**
     * Both lists are marked as loading and the Secondary check is recorded before the request goes
     * out, so spinners show at once. For example, Guest sets isEmployeesZone to false.
     */
    fun setNetworkAccessId(networkAccessId: NetworkAccessIdPresentationModel) {
        updateState {
            it.copy(
                isEmployeesLoading = true,
                isDevicesLoading = true,
                isEmployeesZone = networkAccessId == NetworkAccessIdPresentationModel.Secondary
            )
        }
        // showDetails clears both loading flags on success, and the error branch clears them as
        // well, so the spinners stop after a failure too.
        useCaseExecutor.execute(getTimeoutSettingsDetailsUseCase, networkAccessId.toDomain(), ::showDetails) { error ->
            updateState { it.copy(isEmployeesLoading = false, isDevicesLoading = false) }
            handleError(error)
        }
    }

    fun processEmployeeSelectionChanged(item: SelectorItem) {
        // The person is looked up first because their device MACs decide which devices follow the
        // tick. An id that is not in the list changes nothing.
        val employee = currentViewState().employees.firstOrNull { it.employeeId == item.id } ?: return
        updateState { state ->
            state.copy(
                employees = state.employees.map { if (it.employeeId == item.id) it.copy(isSelected = item.isSelected) else it },
                devices = state.devices.map {
                    // Devices follow the person's new tick in both directions. For example,
                    // unticking a person with MACs A and B unticks A and B even if they were
                    // ticked on their own, and this includes a device that another ticked person
                    // also lists.
                    if (it.macAddress in employee.deviceMacAddresses) it.copy(isSelected = item.isSelected) else it
                }
            ).withAllSelected()
        }
    }

    /**
     * Only the matching device changes. Its owner's tick is left as it was, though the all-devices
     * flag is recomputed.
     */
    fun processDeviceSelectionChanged(item: SelectorItem) {
        updateState { state ->
            state.copy(
                devices = state.devices.map { if (it.macAddress == item.id) it.copy(isSelected = item.isSelected) else it }
            ).withAllSelected()
        }
    }

    /**
     * Every item passed in is saved with its own isSelected value, so it is the caller that
     * decides whether unticked items are sent.
     */
    fun saveSettings(
        networkAccessId: NetworkAccessIdPresentationModel,
        selectedDevices: List<DeviceSelectorPresentationModel>,
        selectedEmployees: List<EmployeeSelectorPresentationModel>,
        timeIntervalMinutes: Int,
    ) {
        val settings = TimeoutSettingsDomainModel(
            employees = selectedEmployees.map { EmployeeTimeoutDomainModel(it.employeeId, it.imageUrl, it.isSelected) },
            devices = selectedDevices.map { DeviceTimeoutDomainModel(it.macAddress, it.imageUrl, it.isSelected) },
            durationInMinutes = timeIntervalMinutes
        )
        // The screen goes back only after the save succeeds. A failure goes to handleError and the
        // screen stays.
        useCaseExecutor.execute(
            saveTimeoutSettingsUseCase,
            SaveTimeoutSettingsUseCase.Request(networkAccessId.toDomain(), settings),
            { navigateBack() },
            ::handleError
        )
    }

    private fun showDetails(details: TimeoutSettingsDetailsDomainModel) {
        updateState { state ->
            state.copy(
                timeIntervalMinutes = details.durationInMinutes.takeIf { it > 0 } ?: TimeOutViewState.DEFAULT_INTERVAL_MINUTES,
                employees = details.employees.map {
                    EmployeeSelectorPresentationModel(it.employeeId, it.name, it.imageUrl, it.isSelected, it.deviceMacAddresses)
                },
                devices = details.devices.map { DeviceSelectorPresentationModel(it.macAddress, it.name, it.imageUrl, it.isSelected) },
                isEmployeesLoading = false,
                isDevicesLoading = false
            ).withAllSelected()
        }
    }

    /**
     * An empty list never counts as all selected. No devices gives false, two of three ticked
     * gives false, and three of three gives true.
     */
    private fun TimeOutViewState.withAllSelected() = copy(
        isAllEmployeesSelected = employees.isNotEmpty() && employees.all { it.isSelected },
        isAllDevicesSelected = devices.isNotEmpty() && devices.all { it.isSelected }
    )

    /**
     * The when has no else branch, so any new presentation id must be mapped here before the code
     * compiles.
     */
    private fun NetworkAccessIdPresentationModel.toDomain() = when (this) {
        NetworkAccessIdPresentationModel.Secure -> NetworkAccessIdDomainModel.Secure
        NetworkAccessIdPresentationModel.Secondary -> NetworkAccessIdDomainModel.Secondary
        NetworkAccessIdPresentationModel.Guest -> NetworkAccessIdDomainModel.Guest
    }
}
