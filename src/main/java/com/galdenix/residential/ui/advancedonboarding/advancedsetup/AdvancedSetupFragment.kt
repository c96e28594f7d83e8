/*
 * Runs the advanced onboarding setup screen. It draws pod cards from the view state and turns each
 * dialog command from AdvancedSetupViewModel into a confirmation dialog, a permission request, a
 * snackbar or a card coordinator call. User choices and system events go back to the view model.
 * The Bluetooth-enable and location-rationale dialogs are shown on the child fragment manager, and
 * their results come back through the request codes mapped in childFragmentManagerResultListeners.
 * A broadcast receiver watches the Bluetooth state only between onStart and onStop.
 */
package com.galdenix.residential.ui.advancedonboarding.advancedsetup

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import advancedsetupstate.AdvancedSetupDialogCommand
import advancedsetupstate.AdvancedSetupViewState
import advancedsetupui.AdvancedSetupCardCoordinator
import advancedsetupui.AdvancedSetupPresentationToUiMapper

import bluetooth.BluetoothStateChangeReceiver

import com.galdenix.node.onboarding.presentation.advancedsetup.AdvancedSetupViewModel
import com.galdenix.node.onboarding.presentation.cardcoordinator.CardCoordinatorDialogCommand
import com.galdenix.node.onboarding.presentation.cardcoordinator.NodeScanResultDialogAction
import com.galdenix.node.onboarding.ui.advancedsetup.AdvancedSetupPodCards
import com.galdenix.node.onboarding.ui.advancedsetup.NodeScanErrorCard

import commondialog.CommonDialogCommand

import nodeconfiguration.WriteAdvancedNodeConfigurationDialogCommand

import dagger.hilt.android.AndroidEntryPoint

import dialog.ConfirmationDialogFragment

import dialog.WriteAdvancedNodeConfigurationDialogResolver

import extensions.registerReceiver
import extensions.requestLocationPermission
import extensions.showSnackbar

import javax.inject.Inject

import kotlin.reflect.KFunction

import destination.DestinationMapper

import presentation.DialogCommand

import resources.R

/**
 * These string keys tie each dialog to its handler. Both confirmation dialogs are shown under the
 * same DIALOG_TAG.
 */
private const val ENABLE_BLUETOOTH_DIALOG_REQUEST_CODE = "ENABLE_BLUETOOTH_DIALOG_REQUEST_CODE"
private const val ENABLE_BLUETOOTH_DIALOG_CONFIRMATION_RESULT = "ENABLE_BLUETOOTH_DIALOG_CONFIRMATION_RESULT"
private const val ENABLE_LOCATION_DIALOG_REQUEST_CODE = "ENABLE_LOCATION_DIALOG_REQUEST_CODE"
private const val DIALOG_TAG = "BLUETOOTH_DIALOG_TAG"
/**
 * Both location paths pass this code to requestLocationPermission. onRequestPermissionsResult
 * reacts only when this code comes back.
 */
private const val FINE_LOCATION_PERMISSION_REQUEST_CODE = 3003

@AndroidEntryPoint
class AdvancedSetupFragment :
    Hilt_AdvancedSetupFragment() {

    @Inject
    lateinit var advancedSetupPresentationToUiMapper: AdvancedSetupPresentationToUiMapper

    @Inject
    lateinit var advancedSetupCardCoordinator: AdvancedSetupCardCoordinator

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: WriteAdvancedNodeConfigurationDialogResolver

    override val layout: Int = R.layout.fragment_advanced_onboarding_setup

    override val viewModel: AdvancedSetupViewModel by viewModels()

    /**
     * Each access looks the view up again through requireView(). These getters work only while the
     * view exists, from onViewCreated on, and throw before that.
     */
    private val advancedSetupPodCards: AdvancedSetupPodCards
        get() = requireView().findViewById(R.id.advanced_setup_pod_cards)

    private val nodeScanErrorCard: NodeScanErrorCard
        get() = requireView().findViewById(R.id.node_scan_error_card)

    /**
     * Forwards the state Int that the receiver delivers. The receiver is registered in onStart and
     * unregistered in onStop.
     */
    private val bluetoothStateChangeReceiver = BluetoothStateChangeReceiver {
        onBluetoothStateChanged(it)
    }

    /**
     * Keys are dialog request codes. Each handler takes the result Bundle of the dialog shown with
     * that code.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf(
        ENABLE_BLUETOOTH_DIALOG_REQUEST_CODE to ::onEnableBluetoothClick,
        ENABLE_LOCATION_DIALOG_REQUEST_CODE to ::onEnableLocationClick,
        "BLUETOOTH_PAIRING_REQUEST_CODE" to ::onApplyingConfigurationResult
    )

    private fun onApplyingConfigurationResult(bundle: Bundle) {
        // A missing key reads as false, so a result without the flag is reported as not applied.
        val isApplyingFinished =
            bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED", false)
        viewModel.onConfigurationApplied(isApplyingFinished)
    }

    private fun onEnableBluetoothClick(bundle: Bundle) {
        viewModel.onEnableBluetoothConfirmed()
    }

    private fun onEnableLocationClick(bundle: Bundle) {
        requestLocationPermission(FINE_LOCATION_PERMISSION_REQUEST_CODE)
    }

    /**
     * Set as the card coordinator's action callback in onViewCreated. Each listed action maps to
     * one view model call, and any other value is ignored.
     */
    private fun handleCardError(action: NodeScanResultDialogAction) {
        when (action) {
            NodeScanResultDialogAction.Retry -> viewModel.onRetryClicked()
            NodeScanResultDialogAction.Cancel -> viewModel.onCancelClicked()
            NodeScanResultDialogAction.ContactSupport -> viewModel.onContactSupportClicked()
            NodeScanResultDialogAction.Continue -> viewModel.onContinueClicked()
            NodeScanResultDialogAction.Dismiss -> viewModel.onDismissClicked()
            NodeScanResultDialogAction.Skip -> viewModel.onSkipClicked()
            else -> Unit
        }
    }

    private fun onBluetoothStateChanged(bluetoothState: Int) {
        // Only the turning-off transition is acted on, so the view model hears of it before the
        // adapter is fully off. The other states are ignored.
        if (bluetoothState == BluetoothAdapter.STATE_TURNING_OFF) {
            viewModel.onBluetoothTurningOff()
        }
    }

    override fun renderViewState(viewState: AdvancedSetupViewState) {
        // Only podCards is read from the state. The mapper's toUi extension turns them into the
        // model that the pod card view shows.
        val displayableInfoItems =
            with(advancedSetupPresentationToUiMapper) { viewState.podCards.toUi() }
        advancedSetupPodCards.setUiModel(displayableInfoItems)
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Commands that match no branch are dropped. Card coordinator commands go to the
        // coordinator that was bound in onViewCreated.
        when (dialogCommand) {
            is WriteAdvancedNodeConfigurationDialogCommand -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand = dialogCommand,
                context = this,
                tagBase = ""
            )

            AdvancedSetupDialogCommand.EnableBluetooth -> showEnableBluetoothDialog()
            AdvancedSetupDialogCommand.RequestLocationPermission -> showLocationPermissionPromptOrExplanation()
            is CommonDialogCommand.ShowMessage -> showSnackbar(dialogCommand.message)
            is CardCoordinatorDialogCommand -> advancedSetupCardCoordinator.handleCommand(dialogCommand)
            else -> {}
        }
    }

    private fun showEnableBluetoothDialog() {
        // Confirming routes back through ENABLE_BLUETOOTH_DIALOG_REQUEST_CODE to
        // onEnableBluetoothClick. Setting isCancelable to false stops back presses and outside
        // taps from dismissing the dialog.
        ConfirmationDialogFragment.newInstance(
            requestCode = ENABLE_BLUETOOTH_DIALOG_REQUEST_CODE,
            title = resources.getString(R.string.enable_bluetooth_title),
            description = getString(R.string.enable_bluetooth_for_node_scanning_description),
            actionConfirm = getString(R.string.enable_bluetooth_action),
            confirmationDialogResultKey = ENABLE_BLUETOOTH_DIALOG_CONFIRMATION_RESULT,
            isCancelable = false
        ).show(childFragmentManager, DIALOG_TAG)
    }

    private fun showLocationPermissionPromptOrExplanation() {
        // The rationale check is true after an earlier denial in which the user did not choose
        // "don't ask again", so an explanation is shown first. Otherwise the system prompt is
        // requested directly.
        if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionExplanationDialog()
        } else {
            requestLocationPermission(FINE_LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    private fun showLocationPermissionExplanationDialog() {
        // Confirming routes through ENABLE_LOCATION_DIALOG_REQUEST_CODE to onEnableLocationClick,
        // which makes the same permission request as the direct path.
        ConfirmationDialogFragment.newInstance(
            requestCode = ENABLE_LOCATION_DIALOG_REQUEST_CODE,
            title = resources.getString(R.string.location_permission_title),
            description = getString(R.string.location_permission_for_bluetooth_description),
            actionConfirm = getString(R.string.location_permission_action),
            confirmationDialogResultKey = ENABLE_BLUETOOTH_DIALOG_CONFIRMATION_RESULT,
            isCancelable = false
        ).show(
            childFragmentManager,
            DIALOG_TAG
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The view model is told only that a result arrived. grantResults is not passed on.
        when (requestCode) {
            FINE_LOCATION_PERMISSION_REQUEST_CODE -> viewModel.onLocationPermissionResult()
        }
    }

    override fun onStart() {
        super.onStart()
        // This pairs with the unregister call in onStop, so the receiver is active only while the
        // fragment is started.
        requireActivity().registerReceiver(bluetoothStateChangeReceiver)
    }

    override fun onStop() {
        // The receiver is unregistered before super.onStop, the reverse of onStart, which
        // registers after super.onStart.
        requireActivity().unregisterReceiver(bluetoothStateChangeReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding needs the card views to exist, so it happens here. Next clicks pass their
        // argument straight to the view model.
        advancedSetupCardCoordinator.bind(advancedSetupPodCards, nodeScanErrorCard, ::handleCardError)
        advancedSetupPodCards.setNextClickListener { viewModel.onNextClicked(it) }
    }
}
