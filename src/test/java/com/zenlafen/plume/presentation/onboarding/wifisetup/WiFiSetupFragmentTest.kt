package com.zenlafen.plume.presentation.onboarding.wifisetup

import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowScanResult
import java.time.Duration

/** The onboarding's Wi-Fi set-up names the new network and sends it to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class WiFiSetupFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so the component is looked up again from AppComponentHolder on each use.
     */
    private val component get() = AppComponentHolder.appComponent()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        // The gateway serial is reset after each test, so each test starts without one.
        component.onBoardingManager.model.gatewaySerial = null
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the set-up (as the gateway's detection does) and types [name] and a password. */
    private fun openAndType(name: String): Pair<NavHostFragment, View> {
        val home = CloudStandIn.start()
        component.accountSession.clear()
        // The session is cleared before these fixed user and location ids and a fresh token are
        // set, so nothing from an earlier test remains.
        component.accountSession.userId = "5f1c0a9e2b7d4e0012345678"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "5f1c0aa12b7d4e0012345679"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.wifiCredentialsFragment, bundleOf("ssid" to ""))
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        view.findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).setText(name)
        // The password goes into the inner passwordEditText of the strength widget, not into the
        // widget itself.
        view.findViewById<PasswordStrengthEditText>(R.id.passwordValidateEditText).passwordEditText.setText("a-long-passphrase-9")
        // The looper is drained so that the typed text is handled before the caller checks Next.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost to view
    }

    /** A network that the phone sees around is named "Neighbours"; the set-up opens and that name is typed. */
    private fun typeANameThePhoneSees(): Pair<NavHostFragment, View> {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        // The scan result must be in place before openAndType() opens the screen, and its SSID is
        // the same name that gets typed.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("Neighbours", "00:11:22:33:44:55", "[WPA2]", -50, 2412)))
        return openAndType("Neighbours")
    }

    @Test
    fun aNewNameGoesToTheCloudAndOnToMorePods() {
        val (navHost, view) = openAndType("NewHomeNet")
        val next = view.findViewById<View>(R.id.nextButton)
        // With a name and a password typed, Next is already enabled before it is clicked.
        assertTrue(next.isEnabled)

        next.performClick()

        await { navHost.navController.currentDestination?.id != R.id.wifiCredentialsFragment }
        assertEquals("NewHomeNet", CloudStandIn.home().getAsJsonObject("wifiNetwork").get("ssid").asString)
        assertEquals(R.id.beldaVexFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aNameThePhoneSeesAroundIsRefusedUntilTriedAgain() {
        val (navHost, view) = typeANameThePhoneSees()

        view.findViewById<View>(R.id.nextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The refusal shows the blur view and keeps the credentials destination.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.wiFiSetupBlurView).visibility)
        assertEquals(R.id.wifiCredentialsFragment, navHost.navController.currentDestination?.id)
        // The card's secondary button hides the blur, empties the name field and leaves Next
        // disabled, because the name is now empty.
        view.findViewById<View>(R.id.popupDynamicCardSecondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.wiFiSetupBlurView).visibility)
        assertEquals("", view.findViewById<ValidateEditText>(R.id.wifiNameValidateEditText).string)
        assertFalse(view.findViewById<View>(R.id.nextButton).isEnabled)
    }

    @Test
    fun tryAgainSlidesTheAlreadyExistsCardAway() {
        val (_, view) = typeANameThePhoneSees()
        view.findViewById<View>(R.id.nextButton).performClick()
        // Advancing the looper's clock by a second lets the card's animation finish. A
        // translationY of 0 then means the card sits in its shown position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = view.findViewById<View>(R.id.dynamicDialogCard)
        assertEquals(0f, card.translationY)

        view.findViewById<View>(R.id.popupDynamicCardSecondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // After try again, a positive translationY means the card has moved down, away from its
        // shown position.
        assertTrue(card.translationY > 0f)
    }
}
