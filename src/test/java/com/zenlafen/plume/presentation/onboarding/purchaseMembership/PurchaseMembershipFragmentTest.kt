/*
 * Covers the store page for buying a membership, reached from gateway detection, against
 * CloudStandIn. openDetection serves a home whose subscription has the given status and whose
 * location requires a subscription. It signs in, grants location permission, turns location and
 * Bluetooth on through Robolectric shadows, opens addPods and presses next to reach detection. The
 * first test broadcasts a found device and waits for membership_not_found. It then taps buy,
 * checks the URL loaded in the WebView, and confirms the MembershipNotFoundDialog sheet to return
 * to detection without adding the pod. The second test opens the page with a membership and calls
 * the page's continue bridge from a background thread. It expects no sheet and a return to
 * detection.
 */
package com.zenlafen.plume.presentation.onboarding.purchaseMembership

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.ble.BleDevice
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.setUp.onboarding.JsWebStoreInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import webstore.MembershipNotFoundDialog
import java.io.File

/** The detection's "buy membership" opens the partner's store page; its continue goes back. */
@RunWith(RobolectricTestRunner::class)
class PurchaseMembershipFragmentTest {

    /**
     * Null until openDetection builds the activity; tearDown copes with that through safe calls.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * The Robolectric application, read fresh on every use.
     */
    private val app: Application get() = org.robolectric.RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        // Resets the serial in the onboarding model, so the next test does not start with one left
        // from this run.
        AppComponentHolder.appComponent().onBoardingManager.model.gatewaySerial = null
    }

    /**
     * Polls for up to 5_000 ms, idling the main looper and sleeping 10 ms per round, and returns
     * silently on timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The gateway's detection of a location whose subscription has [status]. */
    private fun openDetection(status: String): NavHostFragment {
        // A parsed copy of DEFAULT_HOME; the file itself is never written.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.add("subscription", JsonObject().apply { addProperty("status", status) })
        // Marks the location as one that requires a subscription, on top of the status set just
        // above.
        home.getAsJsonObject("location").addProperty("subscriptionRequired", true)
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        // CloudStandIn serves the edited temp copy instead of the default home.
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        // Ids come from the served JSON, so the session matches the customer and location
        // CloudStandIn returns.
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // Permission, location and Bluetooth are set up before the activity is built, so screens
        // that check them on opening already see them enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.addPods)
        // Idled so addPods' view exists before its next button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.connect_pieces_next_button).performClick()
        // After this click the flow is on detection, the screen the later tests return to.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /**
     * The sheet is looked up by its class name on the activity's fragment manager. The nullable
     * cast gives null while no such fragment exists.
     */
    private fun sheet() = controller!!.get().supportFragmentManager
        .findFragmentByTag(MembershipNotFoundDialog::class.java.name) as MembershipNotFoundDialog?

    @Test
    fun buyMembershipOpensTheStorePageAndTheSheetLeadsBackToTheDetection() {
        val navHost = openDetection("mustPurchase")
        // The intent's package is set to the app's own, so the broadcast reaches its receivers. It
        // carries an rssi of -40 and a BleDevice with serial "NOMEMBER01".
        app.sendBroadcast(Intent(app.getString(R.string.intent_bluetooth)).setPackage(app.packageName)
            .putExtra(app.getString(R.string.extras_rssi), -40)
            .putExtra(app.getString(R.string.extras_bluetooth), BleDevice("NOMEMBER01")))
        val card = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.dynamicCard)
        val buy = card.findViewById<View>(R.id.scanResultConfirmButton)
        val title = card.findViewById<android.widget.TextView>(R.id.scanResultTitle)
        // The membership check for the found device answers asynchronously, so the card title is
        // polled.
        await { title.text.toString() == app.getString(R.string.membership_not_found) }

        buy.performClick()
        // Idled so the navigation started by the buy click completes before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.purchaseMembershipFragment, navHost.navController.currentDestination?.id)
        val webView = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webvievPurchase)
        val session = AppComponentHolder.appComponent().accountSession
        // The expected URL fills the same string resource with the session's user id, location id,
        // the literal "Gamma" and the token. A change to the resource's format is therefore
        // followed here.
        assertEquals(app.getString(R.string.subscription_webstore_url, session.userId, session.locationId, "Gamma", session.token),
            shadowOf(webView).lastLoadedUrl)
        // The sheet shows on its own once the store page is open, so it is awaited rather than
        // opened.
        await { sheet()?.dialog?.isShowing == true }
        (sheet()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the positive button's navigation run before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.detectGatewayFragment, navHost.navController.currentDestination?.id)
        // Passes when the nodes array is missing (the ?: true) or holds no node with serial
        // "NOMEMBER01", so confirming the sheet adds no pod.
        assertTrue(CloudStandIn.home().getAsJsonArray("nodes")?.none { it.asJsonObject.get("serialNumber")?.asString == "NOMEMBER01" } ?: true)
    }

    @Test
    fun aLocationWithAMembershipGetsNoSheetAndThePagesContinueGoesBack() {
        val navHost = openDetection("membership")
        // Reaches the store page through the action itself, without the card's buy button.
        navHost.navController.navigate(R.id.action_detectGateway_to_purchaseMembership)
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView of the page just opened, whose bridge is taken below.
        val webView = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webvievPurchase)
        // The membership check's answer has time to arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // The page calls its bridge on a WebView thread, not the main thread.
        val bridge = shadowOf(webView).getJavascriptInterface("appInterface") as JsWebStoreInterface
        // The thread is joined, so onContinue has returned before the main looper is idled. Any
        // work it posted to the main thread then runs on the next line.
        Thread { bridge.onContinue() }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        // With a membership, no MembershipNotFoundDialog is ever added.
        assertNull(sheet())
        assertEquals(R.id.detectGatewayFragment, navHost.navController.currentDestination?.id)
    }
}
