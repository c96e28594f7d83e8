package com.galdenix.residential.ui.gatewayclaiming

import android.Manifest
import android.content.Intent
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The gateway's QR code claim: the camera reads the code, its serial number goes on to the serial-number claim. */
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

    /** Signs in and opens the gateway QR claim; answers the screen once its camera runs. */
    private fun openClaim(): Pair<NavController, QrCodeClaimFragment> {
        CloudStandIn.start()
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

        navController.navigate(R.id.gatewayQrCodeClaimFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? QrCodeClaimFragment)?.cameraSource?.camera != null }
        return navController to host.childFragmentManager.primaryNavigationFragment as QrCodeClaimFragment
    }

    @Test
    fun aScannedCodeGoesOnToClaimItsSerialNumber() {
        val (navController, screen) = openClaim()
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("serialNumber:AB12CD34XY;model:PP203X", size.width, size.height))
        waitUntil { navController.currentDestination?.id == R.id.serialNumberClaimFragment }

        assertEquals(R.id.serialNumberClaimFragment, navController.currentDestination?.id)
        assertEquals("AB12CD34XY", navController.currentBackStackEntry?.arguments?.getString("serialNumber"))
    }

    @Test
    fun aCodeWithoutASerialNumberKeepsScanningAndBackLeaves() {
        val (navController, screen) = openClaim()
        val camera = screen.cameraSource.camera!!
        val size = camera.parameters.previewSize

        shadowOf(camera).invokePreviewCallback(frameOf("model:PP203X", size.width, size.height))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.gatewayQrCodeClaimFragment, navController.currentDestination?.id)

        screen.requireView().findViewById<View>(R.id.qr_code_claim_back_button).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
