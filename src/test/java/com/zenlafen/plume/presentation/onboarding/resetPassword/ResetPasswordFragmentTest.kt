/*
 * Covers the forgot-password route from the login against CloudStandIn. @Before opens signIn and
 * taps the password field to reach forgotPasswordLinkFragment, checking that step. It then taps
 * the second choice to reach resetPasswordFragment. send() types an e-mail and presses the reset
 * button. The tests check the organization picked by that choice, a known e-mail producing the
 * reset request and dialog, an unknown one marked on the field, and a malformed one rejected with
 * no request sent.
 */
package com.zenlafen.plume.presentation.onboarding.resetPassword

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.model.BellOrganizationType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.EmailEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login's forgot-password way: the region choice, then the reset link sent by the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFragmentTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var navController: NavController

    @Before
    fun openTheResetFromTheLogin() {
        CloudStandIn.start()
        val activity = controller.setup().get()
        navController = activity.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.signIn)
        idle()
        activity.findViewById<View>(R.id.login_password_field).performClick()
        idle()
        // Checked within setup, so a wrong route fails here rather than as a missing view later.
        assertEquals(R.id.forgotPasswordLinkFragment, navController.currentDestination?.id)
        // The second choice on that screen, which the first test shows leads to
        // resetPasswordFragment with BELL_ALIANT as the organization.
        activity.findViewById<View>(R.id.second_button_layout).performClick()
        idle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 100 rounds of idle, check, then 50 ms sleep, about 5 s, stopping at the first success
     * and returning silently on timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Activity's primary fragment is the nav host; its primary child is the current screen.
     */
    private fun screen(): Fragment = controller.get().supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun send(email: String) {
        val view = screen().requireView()
        view.findViewById<EmailEditText>(R.id.email_password_reset_edit_text).setText(email)
        view.findViewById<View>(R.id.sendResetLinkButton).performClick()
    }

    @Test
    fun theRegionSetsTheOrganizationAndTheLinkIsSent() {
        assertEquals(R.id.resetPasswordFragment, navController.currentDestination?.id)
        // The organization is already set by the choice made in @Before, before any e-mail is
        // sent.
        assertEquals(BellOrganizationType.BELL_ALIANT, AppComponentHolder.appComponent().partnerPrefs.organization)

        send(CloudStandIn.home().getAsJsonObject("customer").get("email").asString)

        // The "reset_password" dialog is searched on the screen's own child fragment manager, not
        // the activity's.
        waitUntil { screen().childFragmentManager.findFragmentByTag("reset_password") != null }
        // CloudStandIn logs requests as method and path, and the reset must appear among them.
        assertTrue(CloudStandIn.received().contains("POST Customers/reset"))
        assertTrue(screen().childFragmentManager.findFragmentByTag("reset_password") != null)
    }

    @Test
    fun anUnknownEmailIsMarked() {
        send("nobody@example.test")

        val field = screen().requireView().findViewById<EmailEditText>(R.id.email_password_reset_edit_text)
        // The field is found once and its error polled, since the unknown e-mail is only known
        // after CloudStandIn answers.
        waitUntil { field.error != null }
        assertEquals(field.context.getString(R.string.error_email_not_found), field.error.toString())
    }

    @Test
    fun aMalformedEmailIsNotSent() {
        send("not an e-mail")

        val field = screen().requireView().findViewById<EmailEditText>(R.id.email_password_reset_edit_text)
        // A single idle with no polling: the invalid-address error is expected without any round
        // trip to CloudStandIn.
        idle()
        assertEquals(field.context.getString(R.string.error_invalid_email), field.error.toString())
        // Also proves the malformed address never produced a reset request.
        assertTrue(CloudStandIn.received().none { it == "POST Customers/reset" })
    }
}
