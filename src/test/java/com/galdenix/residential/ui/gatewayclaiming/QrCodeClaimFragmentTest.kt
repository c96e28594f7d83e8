/*
 * Grants the application camera permission, signs in through SignedInApp and navigates to the QR
 * claim screen, then waits until that screen's camera source has opened a camera. frameOf renders
 * a QR code into a raw preview frame at the camera's preview size, and the shadow camera passes it
 * to the preview callback as though it had been captured. One test checks that a code holding a
 * serial number leads to the serial-number claim with that serial as its argument. The other
 * checks that a code without one leaves the screen where it is, and that back returns home.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.Manifest
import android.view.View
import androidx.navigation.NavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The gateway's QR code claim: the camera reads the code, its serial number goes on to the serial-number claim. */
@RunWith(RobolectricTestRunner::class)
class QrCodeClaimFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun stop() = app.stop()

    /** A camera frame (NV21: luminance first) showing a QR code of [text]. */
    private fun frameOf(text: String, width: Int, height: Int): ByteArray {
        // The code is drawn as a square as large as the shorter side, in the top-left corner.
        val side = minOf(width, height)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 holds width×height luminance bytes and then half as many chroma bytes, so 640×480
        // gives 307200 + 153600 = 460800. Every byte starts at 0x80, and the loop overwrites only
        // the luminance plane.
        val frame = ByteArray(width * height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            // A true bit in the matrix is a dark module; anything outside the square stays white.
            val black = x < side && y < side && matrix.get(x, y)
            frame[y * width + x] = if (black) 0 else 0xFF.toByte()
        }
        return frame
    }

    /** Signs in and opens the gateway QR claim; answers the screen once its camera runs. */
    private fun openClaim(): Pair<NavController, QrCodeClaimFragment> {
        // Granted before the app starts, so the screen can open the camera without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app = SignedInApp()
        val navController = app.navController

        navController.navigate(R.id.gatewayQrCodeClaimFragment)
        // The camera opens asynchronously, so the screen is returned only once its camera object
        // exists.
        waitUntil { (app.screen as? QrCodeClaimFragment)?.cameraSource?.camera != null }
        return navController to app.screen as QrCodeClaimFragment
    }

    @Test
    fun aScannedCodeGoesOnToClaimItsSerialNumber() {
        val (navController, screen) = openClaim()
        val camera = screen.cameraSource.camera!!
        // The frame is built at the camera's own preview size so its dimensions match what the
        // camera reports.
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("serialNumber:AB12CD34XY;model:PP203X", size.width, size.height))
        waitUntil { navController.currentDestination?.id == R.id.serialNumberClaimFragment }

        assertEquals(R.id.serialNumberClaimFragment, navController.currentDestination?.id)
        // Only the serial number part of the code is passed on, under the "serialNumber" argument.
        assertEquals("AB12CD34XY", navController.currentBackStackEntry?.arguments?.getString("serialNumber"))
    }

    @Test
    fun aCodeWithoutASerialNumberKeepsScanningAndBackLeaves() {
        val (navController, screen) = openClaim()
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("model:PP203X", size.width, size.height))
        // A single drain is enough here because no navigation is expected; the destination must
        // stay on the QR claim.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.gatewayQrCodeClaimFragment, navController.currentDestination?.id)

        screen.requireView().findViewById<View>(R.id.qr_code_claim_back_button).performClick()
        // Back leaves the claim for the home screen.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
