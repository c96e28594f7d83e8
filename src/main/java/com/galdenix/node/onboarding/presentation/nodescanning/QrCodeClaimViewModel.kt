/*
 * Drives the QR-code claim screen: once attached it observes camera permission and forwards each
 * state as a command, maps scanned values to a serial number and claims the node with it, then
 * turns the claim outcome into state flags, commands or navigation. isPaused is set on attach and
 * on scan start and cleared when an active scan arrives; isClaiming is true only while a claim
 * request is outstanding; isInvalidCode is raised by an invalid-code claim error and reset at the
 * next scan start. A successful claim navigates only for scanned codes, not manual entries.
 */
package com.galdenix.node.onboarding.presentation.nodescanning

import nodeclaim.NodeClaimErrorType
import nodeclaim.NodeClaimResult
import viewmodel.BaseViewModel
import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import com.galdenix.wifi.domain.permission.model.CameraPermissionStateDomainModel
import qrcodeclaim.QrCodeClaimState
import qrcodemapping.QrCodeValuesToNodeSerialNumberMapper
import usecase.UseCaseExecutor
import qrcodecommand.QrCodeClaimCommand
import helpnavigation.NavigateToHelp
import nodesetup.NodeSetupCommand
import claimnavigation.NavigateToNodeClaimed
import logging.ErrorLogger
import nodeclaimusecase.ClaimNodeUseCase
import dialog.DialogCommand
import exceptionmapping.GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import camerapermission.GetCameraPermissionStateUseCase
import camerapermission.SetCameraPermissionRequestedUseCase
import navigation.NavigationCommand

class QrCodeClaimViewModel(
    private val qrCodeValuesToNodeSerialNumberMapper: QrCodeValuesToNodeSerialNumberMapper,
    private val claimNodeUseCase: ClaimNodeUseCase,
    private val getCameraPermissionStateUseCase: GetCameraPermissionStateUseCase,
    private val setCameraPermissionRequestedUseCase: SetCameraPermissionRequestedUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<QrCodeClaimState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Permission observation starts here, so no permission command is sent before attach; each
     * emitted state goes to onCameraPermissionStateResult and failures to notifyError.
     */
    override fun onAttach() {
        useCaseExecutor().observe(
            useCase = getCameraPermissionStateUseCase,
            block = ::onCameraPermissionStateResult,
            onError = ::notifyError
        )
        updateState { it.copy(isPaused = true) }
    }

    override fun createInitialState(): QrCodeClaimState = QrCodeClaimState()

    fun cancel() = navigateBack()

    fun goBack() = navigateBack()

    /**
     * Only marks the permission as requested; this call handles no result, only errors.
     */
    fun requestCameraPermission() {
        useCaseExecutor().execute(setCameraPermissionRequestedUseCase, onError = ::notifyError)
    }

    private fun onCameraPermissionStateResult(cameraPermissionStateDomainModel: CameraPermissionStateDomainModel) {
        when (cameraPermissionStateDomainModel) {
            CameraPermissionStateDomainModel.Granted -> {
                sendCommand(QrCodeClaimCommand.PermissionGranted)
            }

            CameraPermissionStateDomainModel.Missing -> {
                sendCommand(QrCodeClaimCommand.PermissionMissing)
            }

            CameraPermissionStateDomainModel.Denied -> {
                sendCommand(QrCodeClaimCommand.PermissionDenied)
            }
        }
    }

    /**
     * Any claim failure must clear isClaiming, so both the success and error paths reset it.
     */
    private fun closeScannerAndAttemptClaimingNode(
        serialNumber: String,
        isManualEntry: Boolean
    ) {
        updateState { it.copy(isClaiming = true) }
        useCaseExecutor().execute(
            useCase = claimNodeUseCase,
            value = NodeClaimRequestDomainModel(serialNumber),
            onSuccess = { nodeClaimResult ->
                onNodeClaimResultReceived(nodeClaimResult, isManualEntry)
            },
            onError = {
                updateState { it.copy(isClaiming = false) }
                notifyError(it)
            }
        )
    }

    private fun onNodeClaimResultReceived(
        nodeClaimResult: NodeClaimResult,
        isManualEntry: Boolean
    ) {
        // Cleared before branching, so results other than Error and Completed just end the
        // claiming state.
        updateState { it.copy(isClaiming = false) }
        if (nodeClaimResult is NodeClaimResult.Error) {
            handleNodeClaimError(nodeClaimResult)
        } else if (nodeClaimResult is NodeClaimResult.Completed) {
            onClaimCompleted(isManualEntry)
        }
    }

    private fun handleNodeClaimError(nodeClaimResult: NodeClaimResult.Error) {
        // InvalidCode both flags the state and sends the node-setup command with the node id;
        // timeout, network and unknown errors all reuse InvalidQrCode, the same command sent for
        // an unreadable scan.
        when (nodeClaimResult.errorType()) {
            NodeClaimErrorType.InvalidCode -> {
                updateState { it.copy(isInvalidCode = true) }
                sendCommand(NodeSetupCommand.NavigateToNodeSetup(nodeClaimResult.nodeId()))
            }

            NodeClaimErrorType.Timeout, NodeClaimErrorType.NetworkError, is NodeClaimErrorType.Unknown -> {
                sendCommand(QrCodeClaimCommand.InvalidQrCode)
            }
        }
    }

    private fun onClaimCompleted(isManualEntry: Boolean) {
        // A manually entered serial stays on this screen after a successful claim.
        if (!isManualEntry) {
            navigate(NavigateToNodeClaimed)
        }
    }

    fun openPermissionsSettings() = sendCommand(QrCodeClaimCommand.OpenPermissionSettings)

    fun openHouseholdHelp() {
        navigate(
            NavigationCommand.OpenUrl(
                "https://help.vendor.example/articles/pod-part-of-another-household"
            )
        )
    }

    fun navigateToHelp() = navigate(NavigateToHelp)

    fun onQrCodeScanned(values: Collection<String>, isActive: Boolean, isManualEntry: Boolean) {
        // Scans arriving while inactive are dropped before any state change, so isPaused keeps its
        // value.
        if (!isActive) return
        updateState { it.copy(isPaused = false) }
        val serialNumber = qrCodeValuesToNodeSerialNumberMapper.map(values)
        // A null or whitespace-only serial, for example when the mapper finds none in the values,
        // sends InvalidQrCode and starts no claim.
        if (serialNumber.isNullOrBlank()) {
            sendCommand(QrCodeClaimCommand.InvalidQrCode)
        } else {
            closeScannerAndAttemptClaimingNode(serialNumber, isManualEntry)
        }
    }

    /**
     * Lets a fresh scan clear the previous invalid-code flag and pause again until a result
     * arrives.
     */
    fun onScanStarted() = updateState { it.copy(isInvalidCode = false, isPaused = true) }
}
