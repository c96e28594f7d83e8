/*
 * Runs the camera-based QR scanning step of node claiming, leaving decisions to
 * QrCodeClaimViewModel and acting on what it emits. The view model issues dialog commands that
 * renderDialog turns into a camera permission request, an app settings jump or a dialog; a granted
 * permission starts the camera with this fragment as the detector's callback. Scanned codes flow
 * back through onCodesDetected into the view model, and view state updates toggle the progress,
 * overlay and error views. Dialog answers come back through childFragmentManagerResultListeners,
 * whose keys match the request codes given to the dialogs.
 */
package com.galdenix.node.onboarding.ui.nodescanning

import android.Manifest
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.node.onboarding.presentation.nodescanning.QrCodeClaimViewModel
import com.galdenix.node.onboarding.ui.nodescanning.widget.SquareHoleView
import cq.StaggeredCardCoordinator
import dr.BaseClaimFragment
import dr.QrCodeClaimFragmentArgs
import er.DestinationMapper
import fr.CameraSource
import fr.QrCodeDetector
import hl.DialogFactory
import javax.inject.Inject
import kn.ClaimAction
import kn.ClaimDialogCommand
import lp.R
import mj.DependencyHelper
import rj.DialogCommand
import eo.QrCodeClaimViewState
import go.QrCodeDialogCommands
import sk.DialogFactory as InfoDialogFactory
import tk.AppSettings
import kotlin.reflect.KFunction

class QrCodeClaimFragment : BaseClaimFragment(), QrCodeDetector.Callback {

    companion object {
        private const val INVALID_QR_CODE_DIALOG_REQUEST_CODE = "INVALID_QR_CODE_DIALOG_REQUEST_CODE"
        private const val INVALID_QR_CODE_DIALOG_TAG = "INVALID_QR_CODE_DIALOG_TAG"
        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE = "CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE"
        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_TAG = "CAMERA_PERMISSION_SETTINGS_DIALOG_TAG"
        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT = "CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT"
    }

    /**
     * isScanningAllowed from these navigation arguments travels with every batch of detected
     * codes.
     */
    private val args by navArgs<QrCodeClaimFragmentArgs>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layout = R.layout.fragment_qr_code_claim
    override val viewModel by viewModels<QrCodeClaimViewModel>()
    override val showContentBehindStatusBar = true

    private val backButton: View
        get() = requireView().findViewById<View>(R.id.qr_code_claim_back_button)

    private val qrCodeFrame: SquareHoleView
        get() = requireView().findViewById<SquareHoleView>(R.id.qr_code_claim_frame)

    private val cameraView: SurfaceView
        get() = requireView().findViewById<SurfaceView>(R.id.qr_code_claim_camera)

    private val cameraViewOverlay: View
        get() = requireView().findViewById<View>(R.id.qr_code_claim_camera_view_overlay)

    private val errorViewOverlay: View
        get() = requireView().findViewById<View>(R.id.qr_code_claim_error_view_overlay)

    private val nodeScanErrorCard: NodeScanResultCard
        get() = requireView().findViewById<NodeScanResultCard>(R.id.qr_code_node_scan_error_card)

    private val otherSetupOptionsButton: View
        get() = requireView().findViewById<View>(R.id.qr_code_claim_other_setup_options_button)

    private val progressContainer: View
        get() = requireView().findViewById<View>(R.id.qr_code_claim_progress_container)

    /**
     * Registered in a property initializer so registration happens during construction, as the
     * Activity Result API requires. The view model is told about the request whatever the outcome;
     * then a grant starts scanning and a denial cancels.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.requestCameraPermission()
        if (granted) {
            startCameraScanning()
        } else {
            viewModel.cancel()
        }
    }

    /**
     * Maps each dialog request code to its handler; the keys are the same constants passed to
     * DialogFactory and InfoDialogFactory below.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf<String, KFunction<Unit>>(
        INVALID_QR_CODE_DIALOG_REQUEST_CODE to ::onRetryScanning,
        CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE to ::onCameraSettingsDialogResult
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener { viewModel.goBack() }
        otherSetupOptionsButton.setOnClickListener { viewModel.navigateToHelp() }
        // The card is bound before the listener is set; actions other than ScanStarted and
        // HouseholdHelp fall through both checks and are ignored.
        staggeredCardCoordinator.bind(nodeScanErrorCard)
        staggeredCardCoordinator.setActionListener { action ->
            if (action == ClaimAction.ScanStarted) {
                viewModel.onScanStarted()
            } else if (action == ClaimAction.HouseholdHelp) {
                viewModel.openHouseholdHelp()
            }
        }
    }

    /**
     * Accepting an error result restarts scanning, the same call a retry from the invalid code
     * dialog makes.
     */
    override fun onAcceptErrorResult() {
        viewModel.onScanStarted()
    }

    private fun onCameraSettingsDialogResult(bundle: Bundle) {
        // A match requires the returned string to equal the resultKey passed in
        // showCameraSettingsDialog; a missing value (null) or any other string leads to cancel.
        if (bundle.getString("DIALOG_POSITIVE_RESULT_VALUE") == CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT) {
            viewModel.openPermissionsSettings()
        } else {
            viewModel.cancel()
        }
    }

    /**
     * The bundle's contents are not read; receiving any result is enough to restart scanning.
     */
    private fun onRetryScanning(bundle: Bundle) {
        viewModel.onScanStarted()
    }

    /**
     * The second argument mirrors the last rendered state: renderViewState hides cameraViewOverlay
     * when isOverlayVisible is true, so for isOverlayVisible = true this passes true.
     */
    override fun onCodesDetected(codes: Collection<String>) {
        viewModel.onQrCodeScanned(
            codes,
            cameraViewOverlay.isVisible.not(),
            args.isScanningAllowed
        )
    }

    override fun onPause() {
        super.onPause()
        // Scanning stops on every pause; within this class, startCameraScanning is the only place
        // that starts it.
        cameraSource.stop()
    }

    /**
     * Non-cancelable, so it closes through its button; the request code routes any result to
     * onRetryScanning.
     */
    private fun showInvalidQrCodeDialog() {
        DialogFactory.newInstance(
            INVALID_QR_CODE_DIALOG_REQUEST_CODE,
            resources.getString(R.string.unknown_exception_dialog_title),
            getString(R.string.unknown_exception_dialog_description),
            getString(R.string.button_action_ok),
            cancelable = false
        ).show(childFragmentManager, INVALID_QR_CODE_DIALOG_TAG)
    }

    /**
     * The title is formatted with the app name; the resultKey given here is the value
     * onCameraSettingsDialogResult compares against.
     */
    private fun showCameraSettingsDialog() {
        val appName = getString(R.string.app_name)
        InfoDialogFactory.newInstance(
            CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE,
            getString(R.string.camera_settings_dialog_title, appName),
            true,
            getString(R.string.camera_settings_dialog_description),
            getString(R.string.cancel_action),
            getString(R.string.camera_settings_dialog_positive_action_text),
            resultKey = CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT
        ).apply {
            isCancelable = false
            show(childFragmentManager, CAMERA_PERMISSION_SETTINGS_DIALOG_TAG)
        }
    }

    /**
     * The processor is set before the camera starts so detections reach onCodesDetected; the
     * surface holder is attached after start.
     */
    private fun startCameraScanning() {
        qrCodeDetector.setProcessor(this)
        cameraSource.start(qrCodeDetector)
        cameraSource.surfaceHolder = cameraView.holder
    }

    /**
     * Branch order matters: ClaimDialogCommand.InvalidQrCode is matched before the general
     * ClaimDialogCommand case, so it opens the invalid code dialog rather than going to the card.
     * Both permission commands launch the same request. As a statement, the when ignores commands
     * matching no branch.
     */
    override fun renderDialog(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            QrCodeDialogCommands.ShowInvalidQrCode -> {
                showInvalidQrCodeDialog()
            }
            QrCodeDialogCommands.RequestCameraPermission, QrCodeDialogCommands.RequestCameraPermissionAgain -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            QrCodeDialogCommands.OpenAppSettings -> {
                AppSettings.open(this)
            }
            QrCodeDialogCommands.ShowCameraSettings -> {
                showCameraSettingsDialog()
            }
            ClaimDialogCommand.InvalidQrCode -> {
                showInvalidQrCodeDialog()
            }
            is ClaimDialogCommand -> {
                staggeredCardCoordinator.render(dialogCommand)
            }
        }
    }

    /**
     * The camera overlay view is the inverse of isOverlayVisible while the frame receives it
     * directly; for isOverlayVisible = false the overlay view shows and the frame's overlay is
     * off.
     */
    override fun renderViewState(viewState: QrCodeClaimViewState) {
        super.renderViewState(viewState)
        progressContainer.isVisible = viewState.showProgress
        cameraViewOverlay.isVisible = viewState.isOverlayVisible.not()
        qrCodeFrame.setOverlayVisible(viewState.isOverlayVisible)
        errorViewOverlay.isVisible = viewState.showError
    }

    @Inject
    lateinit var staggeredCardCoordinator: StaggeredCardCoordinator

    @Inject
    lateinit var dependencyHelper: DependencyHelper

    /**
     * The detector and camera source are shared by startCameraScanning, which wires them together,
     * and onPause, which stops the camera.
     */
    @Inject
    lateinit var qrCodeDetector: QrCodeDetector

    @Inject
    lateinit var cameraSource: CameraSource
}
