/*
 * Drives the serial-number claim options view model from the app's factory, with the camera
 * permission granted or denied through Robolectric's application shadow. A scan request first
 * emits a scan event. Observing the permission then leads to OptionTwo when it is granted, or to a
 * denied event and no destination when it is refused.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import android.Manifest
import android.os.Looper
import app.AppComponentHolder
import dz.CameraPermissionDenied
import dz.CameraScanRequested
import dz.OptionTwo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The serial-number claim's options (no screen of this version shows them: the view model is the start). */
@RunWith(RobolectricTestRunner::class)
class SerialNumberClaimOptionsViewModelTest {

    private fun viewModel() =
        AppComponentHolder.appComponent().viewModelFactory.create(SerialNumberClaimOptionsViewModel::class.java)

    /**
     * Pumps the main looper every 20 ms for up to 5000 ms so that posted LiveData values arrive.
     * On time-out it returns quietly and leaves the failure to the assertions.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scanningAsksForTheCameraAndAnAllowedCameraGoesOn() {
        val viewModel = viewModel()
        viewModel.onCameraScanRequested()
        // This is checked with no waiting, so the scan event must be set during the call itself.
        assertEquals(CameraScanRequested, viewModel.events.value)

        // The grant is made before the permission is observed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        viewModel.observeCameraPermission()
        waitUntil { viewModel.destinations.value != null }

        assertEquals(OptionTwo, viewModel.destinations.value)
    }

    @Test
    fun aRefusedCameraIsTold() {
        val viewModel = viewModel()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)

        viewModel.observeCameraPermission()
        waitUntil { viewModel.events.value != null }

        assertEquals(CameraPermissionDenied, viewModel.events.value)
        assertEquals(null, viewModel.destinations.value)
    }
}
