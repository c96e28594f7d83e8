/*
 * Drives the magic-link screen in MainActivity against CloudStandIn, which records each request as
 * method and path for the tests to count. idleUntil pumps the main looper while work on other
 * threads completes. After the link is followed, the app must reach home with the session filled.
 * After a link request for another address, a pause and resume must send no verify request and
 * keep the resend text.
 */
package com.galdenix.authentication.ui.magiclink

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import app.ui.EmailEntryAuthenticationFragmentToMagicLinkAuthenticationFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The magic-link screen, opened with the e-mail entry's directions: the link goes out, and once followed the app signs in. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkAuthenticationFragmentTest {

    /**
     * Kept for the teardown, which pauses, stops and destroys the activity whatever point the test
     * reached.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Pumps the main looper every 20 ms until the condition holds or 15 s pass. It returns either
     * way, so the following assertion reports a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The pause gives background threads time to post results to the main looper.
            Thread.sleep(20)
        }
    }

    @Test
    fun followingTheMailedLinkSignsIn() {
        // Taken from the app component before launch; its user id and e-mail are read once sign-in
        // completes.
        val session = AppComponentHolder.appComponent().accountSession
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(EmailEntryAuthenticationFragmentToMagicLinkAuthenticationFragment("ada@example.test", true))
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as MagicLinkAuthenticationFragment
        val resend = screen.requireView().findViewById<TextView>(R.id.magic_link_resend_email)

        // The link goes out when the screen shows; until it is followed the screen waits.
        idleUntil { resend.text == screen.getString(R.string.verify_email_status_sent_text) }
        assertEquals(screen.getString(R.string.verify_email_status_sent_text), resend.text)
        // Exactly one link request went out, so showing the screen did not send it twice.
        assertEquals(1, CloudStandIn.received().count { it == "POST Customers/passwordlessLogin" })
        assertEquals(R.id.magicLinkAuthenticationFragment, host.navController.currentDestination?.id)

        // Acts as if the mailed link were followed, after which the app must reach the home
        // screen.
        CloudStandIn.followSignInLink("ada@example.test")
        idleUntil { host.navController.currentDestination?.id == R.id.homeScreenFragment }

        assertEquals(R.id.homeScreenFragment, host.navController.currentDestination?.id)
        assertEquals("5f1c0a9e2b7d4e0012345678", session.userId)
        assertEquals("ada@example.test", session.email)
    }

    @Test
    fun aRefusedLinkIsNotWaitedFor() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(EmailEntryAuthenticationFragmentToMagicLinkAuthenticationFragment("nobody@example.test", true))
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as MagicLinkAuthenticationFragment
        // Waits until the link request has reached the server before the screen is left and
        // resumed.
        idleUntil { CloudStandIn.received().contains("POST Customers/passwordlessLogin") }

        // Coming back to the screen (e.g. from the mail app) asks for no link that was never sent.
        controller!!.pause().resume()
        // A fixed half-second of idling, since the check is that nothing happens and there is no
        // event to wait for.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // With no verify request, the screen stays where it was and still offers the resend
        // button.
        assertEquals(0, CloudStandIn.received().count { it == "GET Customers/passwordlessLogin/verify" })
        assertEquals(R.id.magicLinkAuthenticationFragment, host.navController.currentDestination?.id)
        assertEquals(
            screen.getString(R.string.verify_email_resend_button),
            screen.requireView().findViewById<TextView>(R.id.magic_link_resend_email).text
        )
    }
}
