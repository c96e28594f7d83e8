package com.galdenix.node.onboarding.ui.nodescanning

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Claiming a pod by its QR code: the camera reads the code, the cloud claims the pod, the flow goes on. */
@RunWith(RobolectricTestRunner::class)
class QrCodeClaimFragmentTest {

    private lateinit var app: SignedInApp
    private val activity get() = app.activity

    @After
    fun stop() = app.stop()

    /** A camera frame (NV21: luminance first) showing a QR code of [text]. */
    private fun frameOf(text: String, width: Int, height: Int): ByteArray {
        // The code is square, sized to the shorter side and drawn at the top-left; e.g. 640x480
        // gives a 480 square, so columns 480 to 639 stay white.
        val side = minOf(width, height)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // Luminance takes width*height bytes and the chroma that follows takes half as many:
        // 640x480 gives 307200 + 153600 = 460800. Every byte starts at 0x80, and only the
        // luminance part is overwritten below.
        val frame = ByteArray(width * height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val black = x < side && y < side && matrix.get(x, y)
            // Row-major layout: pixel (x, y) sits at y * width + x and is 0 for a set module and
            // 0xFF otherwise.
            frame[y * width + x] = if (black) 0 else 0xFF.toByte()
        }
        return frame
    }

    /** Signs in on [home] and opens the QR claim; answers the screen once its camera runs. */
    private fun openClaim(home: JsonObject = SignedInApp.shippedHome()): Pair<NavController, QrCodeClaimFragment> {
        // Granted before SignedInApp is built, so the screen finds the permission already in place
        // when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app = SignedInApp(home)
        val navController = app.navController

        navController.navigate(R.id.qrCodeClaimFragment, bundleOf("isScanningAllowed" to false))
        // Waits until the claim screen is on top and its camera source has opened a camera, since
        // the tests read the preview size from that camera.
        waitUntil { (app.screen as? QrCodeClaimFragment)?.cameraSource?.camera != null }
        return navController to app.screen as QrCodeClaimFragment
    }

    @Test
    fun aScannedCodeClaimsThePodAndGoesOnToConnectingThePods() {
        val (navController, screen) = openClaim()
        // The camera permission is granted: the screen scans at once.
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        // The shadow hands the frame to the registered preview callback as if the camera had
        // produced it, at the size the camera reports.
        shadowOf(camera).invokePreviewCallback(frameOf("QRPOD00042", size.width, size.height))
        waitUntil { navController.currentDestination?.id == R.id.beldaVexFragment }

        assertEquals(R.id.beldaVexFragment, navController.currentDestination?.id)
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes").any { it.asJsonObject.get("serialNumber")?.asString == "QRPOD00042" })

        // Back home, the refresh reads the claimed pod with the rest: the badges show.
        assertTrue(navController.popBackStack(R.id.homeScreenFragment, false))
        // The ?. chain yields null until the badge and its counter are in the layout, so waitUntil
        // keeps polling instead of throwing.
        val devices = { activity.findViewById<View>(R.id.devicesBadge)?.findViewById<TextView>(R.id.badgesTvCounter)?.text?.toString() }
        waitUntil { devices() == "3" }
        assertEquals("3", devices())
    }

    @Test
    fun aPodOfAnotherAccountIsRefusedAndTheScreenShowsTheError() {
        val home = SignedInApp.shippedHome()
        home.add("otherAccountsNodes", JsonArray().apply { add("QRPOD00077") })
        val (navController, screen) = openClaim(home)
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("QRPOD00077", size.width, size.height))
        val errorOverlay = screen.requireView().findViewById<View>(R.id.qr_code_claim_error_view_overlay)
        waitUntil { errorOverlay.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, errorOverlay.visibility)
        assertEquals(R.id.qrCodeClaimFragment, navController.currentDestination?.id)
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes").none { it.asJsonObject.get("serialNumber")?.asString == "QRPOD00077" })
    }
}
