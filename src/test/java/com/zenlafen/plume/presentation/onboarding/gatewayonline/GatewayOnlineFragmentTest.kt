/*
 * Runs the gateway-online onboarding screen inside a Robolectric MainActivity whose account
 * session points at CloudStandIn. open() starts CloudStandIn, fills the session with a user, a
 * token from CloudStandIn.signIn() and a location, and records the gateway serial in the
 * onboarding model. It then builds the activity and navigates to the requested destination. Each
 * test acts on the current screen found through screen(), then polls with await until the views or
 * the destination reach the expected state. tearDown winds the activity down, stops CloudStandIn
 * and clears the serial, so the next test does not find it in the model read through the app
 * component.
 */
package com.zenlafen.plume.presentation.onboarding.gatewayonline

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** After the Wi-Fi set-up, the claimed gateway is watched in the cloud stand-in until it is online. */
@RunWith(RobolectricTestRunner::class)
class GatewayOnlineFragmentTest {

    /**
     * Set only in open(). The null-safe calls in tearDown still work if a test fails before the
     * activity is built.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so every use asks AppComponentHolder again instead of keeping the first component.
     */
    private val component get() = AppComponentHolder.appComponent()

    @After
    fun tearDown() {
        // Steps back from the resumed state that setup() reached, one lifecycle stage at a time.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        component.onBoardingManager.model.gatewaySerial = null
    }

    /**
     * Polls for up to 5_000 ms. Each round idles the main looper so posted work runs, then sleeps
     * 10 ms so background calls to CloudStandIn can progress. That gives at most about 500 rounds.
     * On timeout it returns quietly, and the assertions that follow report the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens [destination] with [gateway] claimed in this onboarding. */
    private fun open(gateway: String, destination: Int): NavHostFragment {
        // CloudStandIn must be running before signIn() can hand out the token used on the next
        // lines.
        CloudStandIn.start()
        component.accountSession.clear()
        component.accountSession.userId = "5f1c0a9e2b7d4e0012345678"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "5f1c0aa12b7d4e0012345679"
        // Stored before the activity is built, so the serial is already in the model when the
        // screens open.
        component.onBoardingManager.model.gatewaySerial = gateway
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(destination, bundleOf("ssid" to ""))
        // Lets the navigation and the new fragment's view creation finish before callers look up
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /**
     * Looked up afresh on every call, because after each navigation the primary fragment is a
     * different screen.
     */
    private fun screen(navHost: NavHostFragment) = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun theNewWifiOfAClaimedGatewayThatComesOnlineFinishesTheSetUp() {
        // Starts one step earlier, on the Wi-Fi credentials screen, so the move to the online
        // screen is driven by the next button.
        val navHost = open("AB12CD34EF", R.id.wifiCredentialsFragment)
        screen(navHost).findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setText("NewHomeNet")
        screen(navHost).findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.setText("a-long-passphrase-9")
        screen(navHost).findViewById<View>(R.id.nextButton).performClick()

        // The credentials are sent before navigation happens, so the destination change is awaited
        // rather than assumed.
        await { navHost.navController.currentDestination?.id == R.id.gateWayOnlineFragment }
        val finishing = component.application.getString(R.string.finalize_wifi_setup)
        // The name and the pods come back from two calls, in either order.
        await {
            // Both conditions sit in one await. Whichever call answers last, the loop only stops
            // once both texts have arrived.
            screen(navHost).findViewById<TextView>(R.id.nodeDetectionDescription).text == finishing &&
                screen(navHost).findViewById<TextView>(R.id.nodeDetectionTitle).text == "NewHomeNet"
        }
        assertEquals(finishing, screen(navHost).findViewById<TextView>(R.id.nodeDetectionDescription).text)
        assertEquals("NewHomeNet", screen(navHost).findViewById<TextView>(R.id.nodeDetectionTitle).text)
    }

    @Test
    fun aGatewayTheLocationNoLongerHoldsIsShownAsClaimed() {
        // Goes straight to the online screen with a serial the test name describes as no longer
        // held by the location.
        val navHost = open("GONEPOD001", R.id.gateWayOnlineFragment)

        val card = screen(navHost).findViewById<View>(R.id.dynamicCard)
        val title = card.findViewById<TextView>(R.id.scanResultTitle)
        // The title view is found once; the wait then rereads its text each round until the
        // claimed-pod string shows.
        await { title.text == component.application.getString(R.string.claimed_pod_found) }
        assertTrue(card.findViewById<TextView>(R.id.scanResultBody).text.contains("GONEPOD001"))
        // The card must also offer its confirm button for this state.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.scanResultConfirmButton).visibility)
    }
}
