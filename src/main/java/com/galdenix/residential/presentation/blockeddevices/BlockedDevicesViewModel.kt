/*
 * Drives a screen of devices blocked on the secondary network and handles their approval. Every
 * action runs a use case through useCaseExecutor, and its callbacks update BlockedDevicesState,
 * call navigateBack or hand failures to notifyError. Approving one device fetches the list again,
 * and an empty list leaves the screen.
 */
package com.galdenix.residential.presentation.blockeddevices

import ck.BaseUseCaseViewModel
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.PredefinedGroupDevicesRequestDomainModel
import com.galdenix.wifi.domain.networkaccess.model.ApproveDevicesRequestDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import dy.BlockedDevicesDomainToPresentationMapper
import ey.BlockedDevicesState
import gj.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import p70.ApproveDevicesUseCase
import q60.GetPredefinedGroupDevicesUseCase
import rj.DialogCommand

class BlockedDevicesViewModel(
    private val getPredefinedGroupDevicesUseCase: GetPredefinedGroupDevicesUseCase,
    private val approveDevicesUseCase: ApproveDevicesUseCase,
    private val blockedDevicesDomainToPresentationMapper: BlockedDevicesDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseUseCaseViewModel<BlockedDevicesState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    /**
     * Command sent by reset. It carries no data, so this single object is reused for every send.
     */
    internal object ResetState : DialogCommand()

    override fun createInitialState() = BlockedDevicesState()

    /**
     * The fetch and the approval are chained: the approval starts only in the fetch's success
     * callback, and navigateBack runs only after the approval succeeds. A failure at either step
     * goes to notifyError and ends the chain.
     */
    internal fun fetchAndApproveDevices() {
        useCaseExecutor.execute(
            getPredefinedGroupDevicesUseCase,
            PredefinedGroupDevicesRequestDomainModel(
                networkId = NetworkAccessIdDomainModel.Secondary,
                accessMode = DeviceDomainModel.AccessMode.BLOCKED
            ),
            onSuccess = { blockedDevices -> approveDevices(blockedDevices.toMacAddresses(), ::navigateBack) },
            onError = ::notifyError
        )
    }

    private fun fetchBlockedDevices() {
        useCaseExecutor.execute(
            getPredefinedGroupDevicesUseCase,
            PredefinedGroupDevicesRequestDomainModel(
                networkId = NetworkAccessIdDomainModel.Secondary,
                accessMode = DeviceDomainModel.AccessMode.BLOCKED
            ),
            ::onBlockedDevicesFetched,
            ::notifyError
        )
    }

    /**
     * Takes a single MAC address despite the parameter name. After approval the list is fetched
     * again, so approving the last device ends in navigateBack.
     */
    internal fun approveDevice(macAddresses: String) {
        val requestDomainModelList = listOf(macAddresses)
        approveDevices(requestDomainModelList, onSuccess = ::fetchBlockedDevices)
    }

    internal fun reset() {
        sendCommand(ResetState)
    }

    private fun onBlockedDevicesFetched(blockedDevices: Collection<DeviceDomainModel>) {
        // An empty result calls navigateBack but does not return, so the empty list is still
        // written to state.
        if (blockedDevices.isEmpty()) {
            navigateBack()
        }
        updateState { lastState ->
            lastState.withBlockedDevices(blockedDevices.map(blockedDevicesDomainToPresentationMapper::map))
        }
    }

    /**
     * A retry repeats only the fetch, never an approval request.
     */
    override fun onRetry() {
        fetchBlockedDevices()
    }

    /**
     * Every approval targets the secondary network, the same network the blocked list is fetched
     * from.
     */
    private fun approveDevices(macAddresses: List<String>, onSuccess: () -> Unit) {
        val request = ApproveDevicesRequestDomainModel(
            networkId = NetworkAccessIdDomainModel.Secondary,
            devicesIds = macAddresses
        )
        useCaseExecutor.execute(
            approveDevicesUseCase,
            request,
            onSuccess = { onSuccess() },
            onError = ::notifyError
        )
    }

    private fun Collection<DeviceDomainModel>.toMacAddresses() = map { it.macAddress }
}
