package com.galdenix.node.onboarding.ui.nodescanning

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Claiming a pod by its QR code: the camera reads the code, the cloud claims the pod, the flow goes on. */
@RunWith(RobolectricTestRunner::class)
class QrCodeClaimFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /** A camera frame (NV21: luminance first) showing a QR code of [text]. */
    private fun frameOf(text: String, width: Int, height: Int): ByteArray {
        val side = minOf(width, height)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(width * height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val black = x < side && y < side && matrix.get(x, y)
            frame[y * width + x] = if (black) 0 else 0xFF.toByte()
        }
        return frame
    }

    @Test
    fun aScannedCodeClaimsThePodAndGoesOnToConnectingThePods() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController: NavController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("bellUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("bellPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        navController.navigate(R.id.qrCodeClaimFragment, bundleOf("isScanningAllowed" to false))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? QrCodeClaimFragment)?.cameraSource?.camera != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as QrCodeClaimFragment
        // The camera permission is granted: the screen scans at once.
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("QRPOD00042", size.width, size.height))
        waitUntil { navController.currentDestination?.id == R.id.beldaVexFragment }

        assertEquals(R.id.beldaVexFragment, navController.currentDestination?.id)
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes").any { it.asJsonObject.get("serialNumber")?.asString == "QRPOD00042" })
    }
}
