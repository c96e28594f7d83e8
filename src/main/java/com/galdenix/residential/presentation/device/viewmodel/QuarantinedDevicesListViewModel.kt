/*
 * Shows the quarantined devices of one network at the current location. Choosing a network index
 * first fetches the location's time zone code, then loads the device list for the secure or
 * secondary access type. The grouped result is flattened to quarantined devices, each mapped with
 * that time zone into a presentation item and stored in state. An empty result also triggers
 * navigation back. Device list failures are mapped and set as state, while quarantining a device
 * is submitted as a command.
 */
package com.galdenix.residential.presentation.device.viewmodel

import base.BaseViewModel
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel
import com.galdenix.wifi.domain.devicegroup.model.DeviceGroupDataDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import command.QuarantinedDeviceCommand
import devicelist.GetDeviceListUseCase
import exception.GeneralDomainToPresentationExceptionMapper
import gj.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import logger.ErrorLogger
import mapper.QuarantinedDeviceItemDomainToPresentationMapper
import mapper.QuarantinedDeviceItemMapperInput
import model.QuarantinedDeviceItemModel
import quarantine.QuarantinedDevicesListCommand
import state.QuarantinedDevicesListState
import timezone.GetLocationTimeZoneUseCase

class QuarantinedDevicesListViewModel(
    private val getDeviceListUseCase: GetDeviceListUseCase,
    private val getLocationTimeZoneUseCase: GetLocationTimeZoneUseCase,
    private val quarantinedDeviceItemDomainToPresentationMapper: QuarantinedDeviceItemDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<QuarantinedDevicesListState, QuarantinedDeviceCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper,
) {

    override fun createInitialState(): QuarantinedDevicesListState {
        return QuarantinedDevicesListState()
    }

    private fun loadQuarantinedDevices(
        timeZoneCode: String,
        accessType: NetworkAccessIdDomainModel,
    ) {
        // Runs the device list use case with the access type as its parameter; the lambda below
        // handles success and onExecuteUseCaseFailure handles failure.
        getUseCaseExecutor().execute(
            getDeviceListUseCase,
            accessType,
            { domainModel: List<DeviceGroupDataDomainModel> ->
                val quarantinedDevices = extractQuarantinedDevices(domainModel)
                // With no quarantined devices a back navigation is requested, but execution
                // continues and an empty list is still stored.
                if (quarantinedDevices.isEmpty()) {
                    navigateBack()
                }
                // Every item is mapped with the same timeZoneCode fetched before this call.
                val mappedDevices = quarantinedDevices.map { domainItem ->
                    quarantinedDeviceItemDomainToPresentationMapper.map(
                        QuarantinedDeviceItemMapperInput(domainItem, timeZoneCode)
                    )
                }
                setDeviceItems(mappedDevices)
            },
            ::onExecuteUseCaseFailure
        )
    }

    private fun extractQuarantinedDevices(domainModel: List<DeviceGroupDataDomainModel>): List<DeviceItemDomainModel> {
        // Merges all groups into one list and keeps only items whose access mode is QUARANTINED;
        // groups of 3 and 2 devices with one quarantined in each give a list of 2.
        val quarantinedDevices = domainModel.flatMap { deviceGroupDataDomainModel ->
            deviceGroupDataDomainModel.devices.filter { deviceItem ->
                val deviceAccessMode = deviceItem.accessMode
                deviceAccessMode is DeviceDomainModel.AccessMode.QUARANTINED
            }
        }
        return quarantinedDevices
    }

    private fun fetchLocationTimeZone(
        action: (String) -> Unit,
    ) {
        // Passes the fetched zone code to action, so device loading starts only once this use case
        // delivers its result.
        getUseCaseExecutor().executeWithoutParameter(
            getLocationTimeZoneUseCase,
            { locationTimeZoneCode: String -> action(locationTimeZoneCode) }
        )
    }

    fun quarantineDevice(macAddress: String, hostName: String) {
        // Packs the MAC address and host name into a command rather than calling a use case here.
        submitCommand(QuarantinedDevicesListCommand.QuarantineDeviceCommand(macAddress, hostName))
    }

    private fun setDeviceItems(items: List<QuarantinedDeviceItemModel>) {
        // Copies the last state, so every field except deviceItems keeps its value.
        updateState { lastState -> lastState.copy(deviceItems = items) }
    }

    private fun onExecuteUseCaseFailure(exception: DomainException) {
        // Sets the mapped exception as the new state instead of copying it into the current state.
        setState(generalDomainToPresentationExceptionMapper.map(exception))
    }

    fun setAccessModeForLocation(index: Int) {
        // Index 0 selects the secure network, any other index the secondary one.
        fetchLocationTimeZone { timeZoneCode ->
            if (index == 0) {
                // Loading sits inside the time zone callback because the mapping needs the code;
                // an index of 2 loads Secondary, like any nonzero index.
                loadQuarantinedDevices(
                    timeZoneCode = timeZoneCode,
                    accessType = NetworkAccessIdDomainModel.Secure,
                )
            } else {
                loadQuarantinedDevices(
                    timeZoneCode = timeZoneCode,
                    accessType = NetworkAccessIdDomainModel.Secondary,
                )
            }
        }
    }
}
