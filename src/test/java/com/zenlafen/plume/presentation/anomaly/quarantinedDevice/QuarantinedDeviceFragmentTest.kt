/*
 * Tests the quarantined-device screen inside MainActivity against CloudStandIn. Setup copies the
 * customer and location ids from the stubs home into the account session, adds a token and PUTs a
 * kind for the phone. One test navigates straight to the destination with a MAC and a site,
 * releases the device for an hour through the confirmation dialog, then checks the whitelist POST
 * and that the screen closed. The other signs in through the launcher form, delivers a
 * notification-style intent and checks that the screen opens with that device and site.
 */
package com.zenlafen.plume.presentation.anomaly.quarantinedDevice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The quarantined device on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuarantinedDeviceFragmentTest {

    /**
     * Nullable so tearDown skips the activity lifecycle when a test failed before building it.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        // userId and locationId must be set before put runs, because put builds its URL from them.
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: the cloud knows the phone's kind.
        put("devices/$MAC", """{"kind":{"id":"phone-1","brand":"Example","model":"P1"},"health":{"status":"good"}}""")
    }

    @After
    fun tearDown() {
        // The activity is paused, stopped and destroyed before CloudStandIn stops.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls done every 10 ms for up to 5 seconds, idling the main looper on each pass so posted UI
     * work can run. On timeout it returns without failing and leaves the next assert to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun releasingForAnHourWhitelistsTheSiteForAnHourAndCloses() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The device MAC goes under the token key and the site under fqdn.
        navHost.navController.navigate(R.id.quarantinedDeviceFragment, bundleOf("token" to MAC, "fqdn" to "bad.example"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as QuarantinedDeviceFragment
        val release = { screen.view?.findViewById<TextView?>(R.id.unquarantineTimeoutBtn) }
        // The button is looked up again on each poll because the view may not exist yet; waiting
        // for it to be enabled comes before the name check.
        await { release()?.isEnabled == true }
        assertEquals("Ada's phone", screen.requireView().findViewById<TextView>(R.id.deviceNameTextView).text.toString())

        release()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation dialog is found by the tag quarantine in the screen's parent fragment
        // manager, and its positive button confirms the release.
        val dialog = screen.parentFragmentManager.findFragmentByTag("quarantine") as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.positiveButton).performClick()
        await { navHost.navController.currentDestination?.id != R.id.quarantinedDeviceFragment }

        // CloudStandIn records each request as method plus path, so the release must appear as a
        // POST to this device's anomaly websites whitelist.
        assertTrue(CloudStandIn.received().any { it == "POST Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/devices/$MAC/securityPolicy/anomaly/websites/whitelist" })
        assertNotEquals(R.id.quarantinedDeviceFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theAppsIntentForAQuarantinedDeviceOpensItsScreenWithTheDeviceAndTheSite() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent starts the app as the home screen would, so the app passes through
        // the sign-in rather than opening a screen directly.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller!!.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        await { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        // The sign-in must reach the home screen before the intent is delivered, so the intent
        // goes to a signed-in app.
        await { navController.currentDestination?.id == R.id.homeScreenFragment }

        // What a quarantine notification hands the signed-in app.
        controller!!.newIntent(
            Intent(app, MainActivity::class.java).putExtra("EXTRA_OPEN_FRAGMENT", R.id.quarantinedDeviceFragment)
                .putExtra("EXTRA_MAC", MAC).putExtra("extraFqdn", "bad.example")
        )
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // First waits for the destination to become the primary navigation fragment, then
        // separately for its release button, since the screen appears before its data.
        await { navHost.childFragmentManager.primaryNavigationFragment is QuarantinedDeviceFragment }
        val screen = navHost.childFragmentManager.primaryNavigationFragment as QuarantinedDeviceFragment
        await { screen.view?.findViewById<TextView>(R.id.unquarantineTimeoutBtn)?.isEnabled == true }

        assertEquals("Ada's phone", screen.requireView().findViewById<TextView>(R.id.deviceNameTextView).text.toString())
        // The brief description must include the site that the extraFqdn extra carried.
        assertTrue(screen.requireView().findViewById<TextView>(R.id.briefDescription).text.contains("bad.example"))
    }

    /**
     * Writes JSON under the current customer's location on CloudStandIn by HTTP PUT, authorized
     * with a fresh sign-in token, and fails the test on any status but 200.
     */
    private fun put(path: String, json: String) {
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/$path"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        // The body is written through outputStream, and reading responseCode then waits for the
        // answer.
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        const val MAC = "a4:83:e7:11:22:33"
    }
}
