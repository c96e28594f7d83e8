package com.galdenix.node.onboarding.ui.nodescanning

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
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

    /** Signs in on [home] and opens the QR claim; answers the screen once its camera runs. */
    private fun openClaim(home: File = File(CloudStandIn.DEFAULT_HOME)): Pair<NavController, QrCodeClaimFragment> {
        CloudStandIn.start(home, 0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController: NavController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        navController.navigate(R.id.qrCodeClaimFragment, bundleOf("isScanningAllowed" to false))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? QrCodeClaimFragment)?.cameraSource?.camera != null }
        return navController to host.childFragmentManager.primaryNavigationFragment as QrCodeClaimFragment
    }

    @Test
    fun aScannedCodeClaimsThePodAndGoesOnToConnectingThePods() {
        val (navController, screen) = openClaim()
        // The camera permission is granted: the screen scans at once.
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("QRPOD00042", size.width, size.height))
        waitUntil { navController.currentDestination?.id == R.id.beldaVexFragment }

        assertEquals(R.id.beldaVexFragment, navController.currentDestination?.id)
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes").any { it.asJsonObject.get("serialNumber")?.asString == "QRPOD00042" })

        // Back home, the refresh reads the claimed pod with the rest: the badges show.
        assertTrue(navController.popBackStack(R.id.homeScreenFragment, false))
        val devices = { activity.findViewById<View>(R.id.devicesBadge)?.findViewById<TextView>(R.id.badgesTvCounter)?.text?.toString() }
        waitUntil { devices() == "3" }
        assertEquals("3", devices())
    }

    @Test
    fun aPodOfAnotherAccountIsRefusedAndTheScreenShowsTheError() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.add("otherAccountsNodes", JsonArray().apply { add("QRPOD00077") })
        val (navController, screen) = openClaim(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) })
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
