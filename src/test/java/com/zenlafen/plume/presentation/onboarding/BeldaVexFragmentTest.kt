/*
 * Drives MainActivity under Robolectric to the addPods destination and checks which hardware steps
 * the BeldaVexFragment screen shows for a given accountSession, and where its buttons and system
 * back lead. Each test clears the session and sets a token or locationId, plus any partner_prefs,
 * before open() starts CloudStandIn and builds the activity, so that state is in place before the
 * screen is created. screen() reaches the current destination's view through the NavHostFragment's
 * primaryNavigationFragment. await() pumps the main looper until a condition holds or five seconds
 * pass.
 */
package com.zenlafen.plume.presentation.onboarding

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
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
import partner.PartnerPrefs

/** The onboarding's hardware steps, reached the way the home screen's fallback adds pods (R.id.addPods). */
@RunWith(RobolectricTestRunner::class)
class BeldaVexFragmentTest {

    /**
     * Set by open(). It stays null if a test fails before building the activity, which tearDown's
     * safe calls allow for.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so each use fetches the component from AppComponentHolder instead of keeping the
     * one seen at construction.
     */
    private val component get() = AppComponentHolder.appComponent()

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy so its fragments do not outlive the
        // test, then stops CloudStandIn.
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls instead of idling once, because the screen's state arrives asynchronously. At the
     * deadline it returns without failing and leaves the next assertion to report the problem.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The 10 ms sleep between idles lets work on other threads post results back to the
            // main looper.
            Thread.sleep(10)
        }
    }

    private fun open(): Pair<NavHostFragment, View> {
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates from the graph's start destination to addPods, then idles so the fragment
        // transaction commits and the step view exists.
        navHost.navController.navigate(R.id.addPods)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost to screen(navHost)
    }

    /**
     * Throws if no fragment is primary or its view is not yet created, so call it only after
     * idling.
     */
    private fun screen(navHost: NavHostFragment) = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun aNewAccountWalksTheGatewayStepsAndSignsOut() {
        // A sign-up token with no location, plus gateway claiming committed to partner_prefs, is
        // the state in which the residential gateway steps replace the regular steps and the back
        // button is hidden.
        component.accountSession.clear()
        component.accountSession.token = "sign-up-token"
        component.application.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean(PartnerPrefs.KEY_GATEWAY_CLAIMING, true).commit()
        val (navHost, view) = open()
        // The setup options button appears once the screen has settled, so the other groups are
        // checked only after it.
        await { view.findViewById<View>(R.id.connect_pieces_setup_options_button).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.connect_pieces_residential_gateway_steps_view_group).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.connect_pieces_steps_group).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.connect_pieces_back_button).visibility)

        // Opening the wait-for-modem step and pressing its back button checks that the step
        // returns to beldaVexFragment and does not leave the flow.
        view.findViewById<View>(R.id.connect_pieces_wait_for_modem_step_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.waitForModemOnlineFragment, navHost.navController.currentDestination?.id)
        screen(navHost).findViewById<View>(R.id.wait_for_modem_online_back_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.beldaVexFragment, navHost.navController.currentDestination?.id)

        // Looked up through screen() again, not from the earlier view, because the fragment's view
        // can be rebuilt on returning from the step.
        val signOut = screen(navHost).findViewById<View>(R.id.connect_pieces_sign_out_button)
        await { signOut.visibility == View.VISIBLE }
        signOut.performClick()
        // Waits for any change of destination. Signing out must both clear the token and land on
        // splashScreenFragment.
        await { navHost.navController.currentDestination?.id != R.id.beldaVexFragment }
        assertNull(component.accountSession.token)
        assertEquals(R.id.splashScreenFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun backFromANewNetworksSetUpOnALocationLeavesForHome() {
        // A location with no token is an existing account adding a network. System back from here
        // goes home and sets onboardingCancelled in the prefs file named by
        // R.string.shared_prefs_key.
        component.accountSession.clear()
        component.accountSession.locationId = "location-1"
        val (navHost, view) = open()
        await { view.findViewById<View>(R.id.connect_pieces_sign_out_button).visibility == View.VISIBLE }

        // Presses system back through the activity, then idles so the resulting navigation commits
        // before the destination is read.
        controller!!.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeScreenFragment, navHost.navController.currentDestination?.id)
        assertTrue(component.application.getSharedPreferences(component.application.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE)
            .getBoolean("onboardingCancelled", false))
    }

    @Test
    fun backFromAPendingSignUpDropsItsTokenAndLeaves() {
        // With only a sign-up token, system back drops the token and returns to
        // splashScreenFragment, as signing out does.
        component.accountSession.clear()
        component.accountSession.token = "sign-up-token"
        val (navHost, view) = open()
        await { view.findViewById<View>(R.id.connect_pieces_sign_out_button).visibility == View.VISIBLE }

        controller!!.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(component.accountSession.token)
        assertEquals(R.id.splashScreenFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aSetUpNetworkAddsPodsAndGoesBack() {
        // A location with hubs and an extender gateway counts as a set-up network: the regular
        // steps group and the screen's own back button show, and sign out is gone.
        component.accountSession.clear()
        component.accountSession.locationId = "location-1"
        component.accountSession.hasHubs = true
        component.accountSession.setInternetGatewayIsAnExtender(true)
        val (navHost, view) = open()
        val back = view.findViewById<View>(R.id.connect_pieces_back_button)
        await { back.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.connect_pieces_steps_group).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.connect_pieces_sign_out_button).visibility)

        // Here the back button leads to splashScreenFragment, unlike system back on a new
        // network's location, which goes to homeScreenFragment.
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.splashScreenFragment, navHost.navController.currentDestination?.id)
    }
}
