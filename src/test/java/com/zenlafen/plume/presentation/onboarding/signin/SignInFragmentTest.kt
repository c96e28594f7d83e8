/*
 * Tests the e-mail sign-in screen against CloudStandIn. open() starts CloudStandIn, clears the
 * session and builds MainActivity. It opens emailSignInFragment with an e-mail padded by spaces,
 * then checks that the field shows it trimmed and that next is enabled only once a password is
 * typed. It types the given password and presses next. One test expects the accepted password to
 * reach home with a logged-in session. The other expects the wrong one to show an
 * incorrect-password dialog whose reset button opens password reset with the e-mail carried over.
 */
package com.zenlafen.plume.presentation.onboarding.signin

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.EmailEditText
import com.zenlafen.plume.presentation.view.PasswordEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The e-mail sign-in, a destination of the main graph. */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {

    /**
     * Null until open() builds the activity; tearDown's safe calls cover an earlier failure.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to 5_000 ms, idling the main looper and sleeping 10 ms per round, returning
     * silently on timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the nav host and the sign-in view as they stood at the click; the outcome is left
     * for each test to await.
     */
    private fun open(password: String): Pair<NavHostFragment, View> {
        CloudStandIn.start()
        // Cleared so a session from an earlier test cannot count as already logged in.
        AppComponentHolder.appComponent().accountSession.clear()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.emailSignInFragment, Bundle().apply { putString("email", " ada@example.test ") })
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("ada@example.test", view.findViewById<EmailEditText>(R.id.email_edit_text).string)
        // With an e-mail but no password, next stays disabled.
        assertFalse(view.findViewById<View>(R.id.next_button).isEnabled)
        view.findViewById<PasswordEditText>(R.id.password_edit_text).setText(password)
        // Typing any password enables next before it is clicked.
        assertTrue(view.findViewById<View>(R.id.next_button).isEnabled)
        view.findViewById<View>(R.id.next_button).performClick()
        return navHost to view
    }

    @Test
    fun signingInToALocationWithPodsOpensHome() {
        // The password the test expects CloudStandIn to accept.
        val (navHost, _) = open("correct horse")
        await { navHost.navController.currentDestination?.id == R.id.homeScreenFragment }

        assertEquals(R.id.homeScreenFragment, navHost.navController.currentDestination?.id)
        val session = AppComponentHolder.appComponent().accountSession
        assertTrue(session.isLoggedIn)
        // The session's location is the one in CloudStandIn's home.
        assertEquals(CloudStandIn.home().getAsJsonObject("location").get("id").asString, session.locationId)
    }

    @Test
    fun aWrongPasswordIsToldAndResetOpensThePasswordResetWithTheEmail() {
        val (navHost, _) = open("wrong horse")
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        // A lambda, so each call looks the dialog up again; it only exists once CloudStandIn has
        // rejected the password.
        val dialog = { fragment.childFragmentManager.findFragmentByTag("incorrectPasswordDialog") as BlurredDialogFragment? }
        await { dialog()?.dialog?.isShowing == true }

        // A rejected password leaves the session logged out.
        assertFalse(AppComponentHolder.appComponent().accountSession.isLoggedIn)
        // The dialog's negative button leads to the password reset.
        dialog()!!.requireView().findViewById<View>(R.id.negativeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.resetPasswordFragment, navHost.navController.currentDestination?.id)
        // The trimmed e-mail is passed to the reset screen as its "email" argument.
        assertEquals("ada@example.test", navHost.navController.currentBackStackEntry?.arguments?.getString("email"))
        // The sign-in screen stays beneath, so going back returns to it.
        assertEquals(R.id.emailSignInFragment, navHost.navController.previousBackStackEntry?.destination?.id)
    }
}
