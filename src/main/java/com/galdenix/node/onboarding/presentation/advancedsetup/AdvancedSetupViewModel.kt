package com.galdenix.node.onboarding.presentation.advancedsetup

import advancedsetup.ConfigurationDestination
import advancedsetup.SuccessDestination
import advancedsetupstate.AdvancedSetupDialogCommand
import advancedsetupstate.AdvancedSetupViewState
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.node.onboarding.presentation.cardcoordinator.CardCoordinatorDialogCommand
import com.galdenix.node.onboarding.presentation.cardcoordinator.NodeScanError
import com.galdenix.wifi.domain.advancedsettings.model.BluetoothServiceStateDomainModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import nodeconfiguration.AdvancedSetupSession
import nodeconfiguration.EnableBluetoothUseCase
import nodeconfiguration.GetAdvancedSetupPodsUseCase
import nodeconfiguration.GetBluetoothServiceStateUseCase
import presentation.DialogCommand

/**
 * The advanced setup: once Bluetooth is on and the location permission granted (it asks for
 * either when missing), it offers the location's pods; the pod the user picks is the one the WAN
 * configuration is written on ([AdvancedSetupSession]), and Next goes on to choosing that
 * configuration. With no pod to offer it shows why, with a retry.
 */
class AdvancedSetupViewModel(
    private val getBluetoothServiceStateUseCase: GetBluetoothServiceStateUseCase,
    private val enableBluetoothUseCase: EnableBluetoothUseCase,
    private val getAdvancedSetupPodsUseCase: GetAdvancedSetupPodsUseCase,
    private val session: AdvancedSetupSession,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<AdvancedSetupViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper),
    ViewModelLifecycle {

    override fun createInitialState() = AdvancedSetupViewState()

    override fun onFragmentViewCreated() = checkBluetoothService()

    private fun checkBluetoothService() {
        useCaseExecutor().execute(getBluetoothServiceStateUseCase, onSuccess = { state ->
            when (state) {
                BluetoothServiceStateDomainModel.BluetoothReady -> loadPods()
                BluetoothServiceStateDomainModel.BluetoothDisabled -> showDialog(AdvancedSetupDialogCommand.EnableBluetooth)
                BluetoothServiceStateDomainModel.NeedLocationPermission,
                BluetoothServiceStateDomainModel.LocationDisabled -> showDialog(AdvancedSetupDialogCommand.RequestLocationPermission)
                BluetoothServiceStateDomainModel.BluetoothUnsupported ->
                    showDialog(CardCoordinatorDialogCommand.ShowScanError(NodeScanError.BluetoothUnsupported))
            }
        }, onError = ::notifyError)
    }

    private fun loadPods() {
        useCaseExecutor().execute(getAdvancedSetupPodsUseCase, onSuccess = { pods ->
            updateState { it.copy(podCards = pods) }
            showDialog(
                if (pods.isEmpty()) CardCoordinatorDialogCommand.ShowScanError(NodeScanError.NoPodFound)
                else CardCoordinatorDialogCommand.ShowPodCards
            )
        }, onError = {
            notifyError(it)
            showDialog(CardCoordinatorDialogCommand.ShowScanError(NodeScanError.LoadFailed))
        })
    }

    fun onEnableBluetoothConfirmed() {
        useCaseExecutor().execute(enableBluetoothUseCase, onSuccess = { checkBluetoothService() }, onError = ::notifyError)
    }

    fun onLocationPermissionResult() = checkBluetoothService()

    fun onBluetoothTurningOff() = showDialog(AdvancedSetupDialogCommand.EnableBluetooth)

    /** The user picked the pod [nodeId]: its WAN configuration comes next. */
    fun onNextClicked(nodeId: String) {
        session.nodeId = nodeId
        navigate(ConfigurationDestination)
    }

    fun onConfigurationApplied(isApplied: Boolean) {
        if (isApplied) navigate(SuccessDestination)
    }

    fun onRetryClicked() = checkBluetoothService()

    fun onCancelClicked() = navigateBack()

    fun onDismissClicked() = showDialog(CardCoordinatorDialogCommand.ShowPodCards)

    /** Goes on with the pod already picked, if any. */
    fun onContinueClicked() {
        session.nodeId?.let { onNextClicked(it) }
    }

    /** The pods keep their configuration: the setup is done. */
    fun onSkipClicked() = navigate(SuccessDestination)

    fun onContactSupportClicked() = navigateBack()

    override fun onBackPressed() = navigateBack()
}
