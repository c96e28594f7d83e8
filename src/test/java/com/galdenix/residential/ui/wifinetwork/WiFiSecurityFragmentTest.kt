/*
 * Opens the Wi-Fi security screen the way the app does, through MainActivity.launchWifiSecurity,
 * against a CloudStandIn server that holds the default home, and checks what each mode tap saves.
 * With one password, WPA3 is saved as wpa2-wpa3 after confirming. With passwords on both the home
 * and guest zones, confirming saves nothing. Going back to WPA2 saves at once, keeps the home key
 * and drops the guest zones. Each test changes the home over HTTP where needed, then opens the
 * screen and waits until it shows a known mode.
 */
package com.galdenix.residential.ui.wifinetwork

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import wifisecurity.WpaMode
import java.io.File

/** The Wi-Fi security screen, opened the way the app opens it (MainActivity.launchWifiSecurity). */
@RunWith(RobolectricTestRunner::class)
class WiFiSecurityFragmentTest {

    /**
     * The server URL plus the customer and location path, ending with a slash; the send calls
     * build full URLs from it.
     */
    private lateinit var base: String
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        val url = CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        val login = send("POST", url + "Customers/login", """{"email":"ada@example.test","password":"correct horse"}""")
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            locationId = home.getAsJsonObject("location").get("id").asString
            // The session token is the id field of the login response, not the value of
            // CloudStandIn.signIn().
            token = JsonParser.parseString(login).asJsonObject.get("id").asString
        }
    }

    @After
    fun stop() {
        // open may never have run if a test failed early.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Clearing the token leaves the shared session signed out for the next test.
        AppComponentHolder.appComponent().accountSession.token = null
        CloudStandIn.stop()
    }

    /**
     * Every request carries CloudStandIn.signIn() as its Authorization header, including the login
     * call.
     */
    private fun send(method: String, url: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(url).header("Authorization", CloudStandIn.signIn()).method(method, json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    private fun idle() = repeat(10) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(): NavController {
        val caller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        MainActivity.launchWifiSecurity(caller)
        // The activity is built from the intent that launchWifiSecurity started, so it opens the
        // way the app opens it.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // Before its mode is read the screen shows WPA2's check (Unknown), and the mode read is shown
        // as it arrives: a tap acts only once that read is shown, so the read cannot land after it.
        fun modeShown() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as? WiFiSecurityFragment)?.viewModel?.currentViewState()?.wpaMode.let { it != null && it != WpaMode.Unknown }
        // The assert after the wait fails the test if the wait ended without a known mode on
        // screen.
        SignedInApp.waitUntil(::modeShown)
        assertTrue(modeShown())
        return controller.get().findNavController(R.id.nav_host_fragment)
    }

    private fun view(id: Int): View = controller.get().findViewById(id)

    /**
     * Taps the positive button of the single dialog fragment under the current screen, then lets
     * the save run.
     */
    private fun confirmDialog() {
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Reads encryption from the server's current home, so it shows what was saved.
     */
    private fun encryption() = CloudStandIn.home().getAsJsonObject("wifiNetwork").get("encryption").asString

    @Test
    fun withOnePasswordWpa3IsConfirmedAndSavedAsTheTransitionMode() {
        val navController = open()
        assertEquals(R.id.wifiSecurityFragment, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, view(R.id.wi_fi_security_wpa2_check).visibility)

        view(R.id.wi_fi_security_wpa3_button).performClick()
        idle()
        confirmDialog()

        // The default home has one password, so the confirmed WPA3 choice is saved as the
        // transition mode and neither check is shown.
        assertEquals("wpa2-wpa3", encryption())
        assertEquals(View.GONE, view(R.id.wi_fi_security_wpa2_check).visibility)
        assertEquals(View.GONE, view(R.id.wi_fi_security_wpa3_check).visibility)
    }

    @Test
    fun withSeveralPasswordsConfirmingSavesNothing() {
        // The home and guest zones each get a key, so two passwords are in use.
        send("PUT", base + "wifiNetwork", """{"accessZones":[
            {"id":1,"type":"home","keys":[{"id":1,"encryptionKey":"first-key","enable":true}]},
            {"id":2,"type":"internetAccessOnly","keys":[]},
            {"id":3,"type":"guests","keys":[{"id":2,"encryptionKey":"guest-key","enable":true}]}]}""")
        open()

        view(R.id.wi_fi_security_wpa3_button).performClick()
        idle()
        confirmDialog()

        // Confirming leaves the stored mode at WPA2, and the WPA2 check stays on.
        assertEquals("WPA2", encryption())
        assertEquals(View.VISIBLE, view(R.id.wi_fi_security_wpa2_check).visibility)
    }

    @Test
    fun backToWpa2SavesItAndRemovesTheGuestNetworks() {
        send("PUT", base + "wifiNetwork", """{"encryption":"wpa2-wpa3","accessZones":[
            {"id":1,"type":"home","keys":[{"id":1,"encryptionKey":"first-key","enable":true}]},
            {"id":2,"type":"internetAccessOnly","keys":[]},
            {"id":3,"type":"guests","keys":[]}]}""")
        open()
        assertEquals(View.GONE, view(R.id.wi_fi_security_wpa2_check).visibility)

        // No dialog appears here: the tap saves directly.
        view(R.id.wi_fi_security_wpa2_button).performClick()
        idle()

        val network = CloudStandIn.home().getAsJsonObject("wifiNetwork")
        assertEquals("wpa2", network.get("encryption").asString)
        // The home zone's key becomes the network's key, and the guests zone is dropped while the
        // other zones stay.
        assertEquals("first-key", network.get("encryptionKey").asString)
        assertEquals(listOf("home", "internetAccessOnly"), network.getAsJsonArray("accessZones").map { it.asJsonObject.get("type").asString })
        assertEquals(View.VISIBLE, view(R.id.wi_fi_security_wpa2_check).visibility)
    }
}
