/*
 * Opens the password screen in MainActivity with CloudStandIn running. signIn types a password and
 * taps sign-in, and idleUntil waits for the outcome. The right password must fill the session's
 * user id and e-mail after a login POST. A wrong one must show one MaterialStaticDialog while
 * navigation stays on the password screen.
 */
package com.galdenix.authentication.ui.password

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import app.ui.EmailEntryAuthenticationFragmentToPasswordEntryAuthenticationFragment
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The password screen, opened with the e-mail entry's directions, signing in on the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordEntryAuthenticationFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    /**
     * Set by signIn so the teardown can close the activity.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stopCloud() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Returns the nav host so a test can read the current destination and the screen's child
     * fragments after the click.
     */
    private fun signIn(password: String): NavHostFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates with the directions class from the e-mail entry screen, which carries the
        // e-mail as an argument.
        host.navController.navigate(EmailEntryAuthenticationFragmentToPasswordEntryAuthenticationFragment("ada@example.test", false))
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as PasswordEntryAuthenticationFragment
        // The text is set straight on the EditText and the sign-in action clicked at once, with no
        // idling in between.
        screen.requireView().findViewById<EditText>(R.id.input_field_edit_text).setText(password)
        screen.requireView().findViewById<android.view.View>(R.id.password_entry_authentication_sign_in_action).performClick()
        return host
    }

    /**
     * Pumps the main looper every 20 ms until the condition holds or 10 s pass. It returns either
     * way, so the assertions report a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRightPasswordSignsIn() {
        val session = AppComponentHolder.appComponent().accountSession
        signIn("correct horse")

        // Signed in, the screen leads home (globalAction_to_home); the session is written on the use case's thread.
        idleUntil { session.userId == "5f1c0a9e2b7d4e0012345678" && session.email != null }

        assertEquals("5f1c0a9e2b7d4e0012345678", session.userId)
        assertEquals("ada@example.test", session.email)
        assertTrue(CloudStandIn.received().contains("POST Customers/login"))
    }

    @Test
    fun aWrongPasswordShowsTheInvalidPasswordDialog() {
        val host = signIn("wrong horse")
        // Looks among the current screen's child fragments and is re-read on each call, so polling
        // sees a dialog added later.
        fun dialogs() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MaterialStaticDialog>()

        idleUntil { dialogs().isNotEmpty() }

        // Exactly one dialog, so the error is not shown twice.
        assertEquals(1, dialogs().size)
        assertEquals(R.id.passwordEntryAuthenticationFragment, host.navController.currentDestination?.id)
    }
}
