/*
 * Drives a screen of pending device connection requests on the secondary network. It loads the
 * devices in UNAPPROVED access mode, maps each one to a presentation model and stores them in
 * state. It approves or blocks those devices by MAC address. Single-device actions reload the
 * pending list when they succeed, while bulk actions fetch the current list, act on every address
 * in it, then navigate back. Errors from any use case go to notifyError.
 */
package com.galdenix.residential.presentation.connectionrequests

import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.PredefinedGroupDevicesRequestDomainModel
import com.galdenix.wifi.domain.networkaccess.model.ApproveDevicesRequestDomainModel
import com.galdenix.wifi.domain.networkaccess.model.BlockDevicesDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import ck.BaseViewModel
import gj.UseCaseExecutor
import hy.ConnectionRequestDevicesMapper
import iy.ConnectionRequestDevicesState
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import n70.BlockDevicesUseCase
import p70.ApproveDevicesUseCase
import q60.GetPredefinedGroupDevicesUseCase
import rj.DialogCommand

class ConnectionRequestDevicesViewModel(
    private val getPredefinedGroupDevicesUseCase: GetPredefinedGroupDevicesUseCase,
    private val approveDevicesUseCase: ApproveDevicesUseCase,
    private val blockDevicesUseCase: BlockDevicesUseCase,
    private val connectionRequestDevicesDomainToPresentationMapper: ConnectionRequestDevicesMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<ConnectionRequestDevicesState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger
) {

    fun dismissRequests() {
        emitEffect(DismissCommand)
    }

    fun approveAllDevices() {
        // The bulk action uses a freshly fetched list rather than the devices already held in
        // state.
        fetchRequestDevicesWith { macAddresses, callback ->
            approveDevices(macAddresses, callback)
        }
    }

    fun blockAllDevices() {
        fetchRequestDevicesWith { macAddresses, callback ->
            blockDevices(macAddresses, callback)
        }
    }

    fun approveDevice(macAddress: String) {
        // On success the list is fetched again, and an empty result makes
        // updateStateWithRequestDevices navigate back.
        approveDevices(listOf(macAddress)) {
            fetchConnectionRequestDevices()
        }
    }

    fun blockDevice(macAddress: String) {
        blockDevices(listOf(macAddress)) {
            fetchConnectionRequestDevices()
        }
    }

    /**
     * Approval is scoped to the secondary network, while blockDevices passes only the MAC
     * addresses and no network id. The callback runs only on success.
     */
    private fun approveDevices(macAddresses: Collection<String>, callback: () -> Unit) {
        useCaseExecutor().execute(
            useCase = approveDevicesUseCase,
            value = ApproveDevicesRequestDomainModel(
                networkId = NetworkAccessIdDomainModel.Secondary,
                devicesIds = macAddresses
            ),
            onSuccess = {
                callback.invoke()
            },
            onError = ::notifyError
        )
    }

    private fun blockDevices(macAddresses: Collection<String>, callback: () -> Unit) {
        useCaseExecutor().execute(
            useCase = blockDevicesUseCase,
            value = BlockDevicesDomainModel(
                deviceMacAddresses = macAddresses
            ),
            onSuccess = {
                callback.invoke()
            },
            onError = ::notifyError
        )
    }

    private fun fetchConnectionRequestDevices() {
        useCaseExecutor().execute(
            useCase = getPredefinedGroupDevicesUseCase,
            value = PredefinedGroupDevicesRequestDomainModel(
                networkId = NetworkAccessIdDomainModel.Secondary,
                accessMode = DeviceDomainModel.AccessMode.UNAPPROVED
            ),
            onSuccess = ::updateStateWithRequestDevices,
            onError = ::notifyError
        )
    }

    // Fetches the pending devices and hands their MAC addresses to the given action, navigating back afterwards
    private fun fetchRequestDevicesWith(onSuccess: (Collection<String>, callback: () -> Unit) -> Unit) {
        // This builds the same request as fetchConnectionRequestDevices but never writes the
        // result to state. navigateBack is handed on as the action's success callback, so the
        // screen closes only if the approve or block call succeeds. An empty pending list still
        // reaches the action as an empty collection.
        useCaseExecutor().execute(
            useCase = getPredefinedGroupDevicesUseCase,
            value = PredefinedGroupDevicesRequestDomainModel(
                networkId = NetworkAccessIdDomainModel.Secondary,
                accessMode = DeviceDomainModel.AccessMode.UNAPPROVED
            ),
            onSuccess = { connectionRequestDevices ->
                onSuccess(
                    connectionRequestDevices.map { connectionRequestDevice ->
                        connectionRequestDevice.macAddress
                    }, ::navigateBack
                )
            },
            onError = ::notifyError
        )
    }

    private fun updateStateWithRequestDevices(requestDevices: Collection<DeviceDomainModel>) {
        // navigateBack does not return early, so state is still updated, here with an empty list.
        // For example, approving the only pending device refetches zero devices, which closes the
        // screen and clears the list.
        if (requestDevices.isEmpty()) {
            navigateBack()
        }
        updateState { lastState ->
            lastState.withRequestDevices(
                connectionRequestDevices = requestDevices.map { device ->
                    connectionRequestDevicesDomainToPresentationMapper.map(device)
                }
            )
        }
    }

    /**
     * State starts with no devices until refreshDevices or a single-device action loads them.
     */
    override fun createInitialState(): ConnectionRequestDevicesState {
        return ConnectionRequestDevicesState()
    }

    override fun refreshDevices() {
        fetchConnectionRequestDevices()
    }

    /**
     * A singleton effect, emitted only by dismissRequests.
     */
    object DismissCommand : DialogCommand()
}
