/*
 * Scans QR codes with the camera and passes every detected code to the view model as serial
 * numbers. When the view is created it asks for the camera permission, and only a grant starts the
 * camera. Starting the camera registers this fragment as the detector's processor, starts the
 * camera source with that detector and binds the preview surface. The camera source is stopped
 * when the view is destroyed. After the first layout, the back button is shown only if the
 * scanning frame is not clipped.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import claiming.BaseCameraFragment
import com.galdenix.node.onboarding.ui.nodescanning.widget.SquareHoleView
import com.galdenix.residential.presentation.gatewayclaiming.QrCodeClaimViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.CameraSource
import fr.QrCodeDetector
import javax.inject.Inject
import mappers.QrCodeClaimDestinationMapper
import permissions.PermissionHelper
import residential.R

@AndroidEntryPoint
class QrCodeClaimFragment : BaseCameraFragment<QrCodeClaimViewModel>(), QrCodeDetector.Callback {

    override val viewModel by viewModels<QrCodeClaimViewModel>()
    override val layout: Int = R.layout.fragment_qr_code_claim

    @Inject
    override lateinit var destinationMapper: QrCodeClaimDestinationMapper

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var cameraSource: CameraSource

    @Inject
    lateinit var qrCodeDetector: QrCodeDetector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestCameraPermission()
        // The back button calls onRetry on the view model, not plain back navigation.
        backButton.setOnClickListener { viewModel.onRetry() }

        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself first, so the check runs only after the first layout pass, once
                // the frame has its measured size.
                view.removeOnLayoutChangeListener(this)
                backButton.visibility = if (!frame.isFrameClipped) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraSource.stop()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            if (granted) {
                showToast("Permission granted!")
                startCamera()
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                showToast("Permission denied, show more info!")
            } else {
                showToast("Permission denied")
            }
        }

    private fun Fragment.showToast(message: String) {}

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    private val backButton: View get() = requireView().findViewById(R.id.qr_code_claim_back_button)

    private val frame: SquareHoleView get() = requireView().findViewById(R.id.qr_code_claim_frame)

    private val cameraSurface: SurfaceView get() = requireView().findViewById(R.id.qr_code_claim_camera)

    private fun startCamera() {
        // The processor is set before the source starts, so detections reach onCodesDetected from
        // the first frame.
        qrCodeDetector.setProcessor(this@QrCodeClaimFragment)
        cameraSource.start(qrCodeDetector)
        // The preview surface holder is assigned after the source is started.
        cameraSource.surfaceHolder = cameraSurface.holder
    }

    override fun onCodesDetected(codes: Collection<String>) {
        // The detected collection is passed on as received. Repeats or several codes in one frame
        // are left for the view model to handle.
        viewModel.submitSerialNumbers(codes)
    }
}
