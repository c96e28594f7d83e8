/*
 * Drives the gateway detection screen reached by the next button on addPods. It feeds the screen
 * Bluetooth scan results as broadcasts, then checks what CloudStandIn holds afterwards and where
 * navigation goes. openDetection() serves the given home JSON from CloudStandIn and signs a
 * session in with that home's customer and location. It also sets the location permission,
 * location services and Bluetooth through Robolectric's shadows before the activity is built.
 * podFound() broadcasts a found device. texts() gathers every TextView's text under a view, so
 * assertions need not know the card's layout.
 */
package com.zenlafen.plume.presentation.onboarding.detectgateway

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.ble.BleDevice
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit

/** The hardware steps' "next" detects the gateway over Bluetooth and claims it in the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetectGatewayFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * Robolectric's application. Permissions, system services and broadcasts are all set up on it.
     */
    private val app: Application get() = org.robolectric.RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        // The onboarding model lives in the app component and so outlasts a test. Clearing the
        // serial keeps one test's claimed gateway from reaching the next.
        AppComponentHolder.appComponent().onBoardingManager.model.gatewaySerial = null
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Goes from the hardware steps (addPods) on with "next", with the location permission given and Bluetooth [bluetoothOn]. */
    private fun openDetection(home: JsonObject, bluetoothOn: Boolean = true): NavHostFragment {
        // The home is written to a temp file because CloudStandIn.start takes a file. deleteOnExit
        // removes it when the JVM ends.
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        // The token comes from signing in to the CloudStandIn just started, so this has to follow
        // start().
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // Permission, location services and Bluetooth are set before the activity exists. With
        // bluetoothOn false, the screen shows the request to turn Bluetooth on, as
        // withBluetoothOffItAsksToTurnItOn checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(bluetoothOn)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.addPods)
        shadowOf(Looper.getMainLooper()).idle()
        // Next leads from the hardware steps to detectGatewayFragment. The assertion stops the
        // test early if it does not.
        screen(navHost).findViewById<View>(R.id.connect_pieces_next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detectGatewayFragment, navHost.navController.currentDestination?.id)
        return navHost
    }

    private fun screen(navHost: NavHostFragment) = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun podFound(serial: String) {
        // Broadcasts a found device to the app's own package, using the action and extra keys
        // named in string resources, an RSSI of -40 and a BleDevice carrying the serial. It then
        // idles so the receiver runs.
        app.sendBroadcast(Intent(app.getString(R.string.intent_bluetooth)).setPackage(app.packageName)
            .putExtra(app.getString(R.string.extras_rssi), -40)
            .putExtra(app.getString(R.string.extras_bluetooth), BleDevice(serial)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Parses the default home file on each call, so one test's edits never reach another test.
     */
    private fun home() = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject

    /**
     * Walks the view tree depth first. Views that are neither TextView nor ViewGroup add nothing,
     * and a Button, being a TextView, adds its label.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFoundPodIsClaimedAndAWifiWithoutWpaAsksToFixIt() {
        // With the Wi-Fi network's encryption set to none, the claim ends on the WPA warning and
        // the screen stays on detectGatewayFragment.
        val home = home().apply { getAsJsonObject("wifiNetwork").addProperty("encryption", "none") }
        val navHost = openDetection(home)

        podFound("NEWGATEWAY1")

        val content = controller!!.get().findViewById<ViewGroup>(android.R.id.content)
        val warning = app.getString(R.string.wpa_security_not_configured_content)
        await { warning in texts(content) }
        // Reads CloudStandIn's current home to check that the claimed serial was added to its
        // nodes.
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes").any { it.asJsonObject.get("serialNumber")?.asString == "NEWGATEWAY1" })
        assertTrue(warning in texts(content))
        assertEquals(R.id.detectGatewayFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aFoundPodIsClaimedAndTheWifiSetUpFollows() {
        val navHost = openDetection(home())

        podFound("NEWGATEWAY2")

        await { navHost.navController.currentDestination?.id == R.id.wifiCredentialsFragment }
        assertEquals(R.id.wifiCredentialsFragment, navHost.navController.currentDestination?.id)
        // The Wi-Fi step receives the network's ssid as a navigation argument.
        assertEquals("ExampleHome", navHost.navController.currentBackStackEntry?.arguments?.getString("ssid"))
        assertEquals("NEWGATEWAY2", AppComponentHolder.appComponent().onBoardingManager.model.gatewaySerial)
    }

    @Test
    fun aPodOfAnotherAccountIsShownAsClaimedAndLearnMoreOpensThePage() {
        // A serial listed in otherAccountsNodes is found but already claimed. The card then shows
        // claimed_pod_found along with the serial.
        val home = home().apply { add("otherAccountsNodes", JsonArray().apply { add("TAKENPOD01") }) }
        val navHost = openDetection(home)

        podFound("TAKENPOD01")

        val card = screen(navHost).findViewById<View>(R.id.dynamicCard)
        await { app.getString(R.string.claimed_pod_found) in texts(card) }
        assertTrue(texts(card).any { "TAKENPOD01" in it })
        card.findViewById<View>(R.id.scanResultInfoButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The info button opens webFragment, with the claimed_pod_found_url resource as its url
        // argument.
        assertEquals(R.id.webFragment, navHost.navController.currentDestination?.id)
        assertEquals(app.getString(R.string.claimed_pod_found_url), navHost.navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun whileNoPodAnswersItNudgesThenOffersSupport() {
        val navHost = openDetection(home())
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as DetectGatewayFragment
        val clock = TestScheduler()
        // The presenter is stopped before its schedulers are swapped, so no timer set on the old
        // scheduler keeps running. After the restart, its timers run on the TestScheduler and its
        // main work on trampoline, so advancing the clock fires them synchronously.
        fragment.presenter.stop()
        fragment.presenter.timerScheduler = clock
        fragment.presenter.mainScheduler = Schedulers.trampoline()
        fragment.presenter.start()
        val card = screen(navHost).findViewById<View>(R.id.dynamicCard)
        val support = card.findViewById<View>(R.id.scanResultDismissButton)

        // Worked through: at 30 s the card suggests another pod and support is hidden, at 60 s
        // support appears, and at 90 s the card says the pod was not found.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(texts(card).any { app.getString(R.string.try_another_pod) in it })
        assertEquals(View.GONE, support.visibility)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, support.visibility)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(app.getString(R.string.we_could_not_find_your_pod) in texts(card))
    }

    @Test
    fun withBluetoothOffItAsksToTurnItOn() {
        val navHost = openDetection(home(), bluetoothOn = false)

        val card = screen(navHost).findViewById<View>(R.id.dynamicCard)
        assertTrue(app.getString(R.string.please_turn_on_bluetooth) in texts(card))
        // The confirm button asks the system to enable Bluetooth. The intent is read back from the
        // activity's started activities.
        card.findViewById<View>(R.id.scanResultConfirmButton).performClick()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(controller!!.get()).nextStartedActivity.action)
    }
}
