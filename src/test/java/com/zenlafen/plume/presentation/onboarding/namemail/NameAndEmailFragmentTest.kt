/*
 * Walks the register route from the login against CloudStandIn. @Before opens signIn, taps the
 * register button, then the first choice on the next screen to reach nameAndEmailFragment. enter()
 * types a name and e-mail and presses next, and waitUntil polls until the screen or store changes.
 * The first test follows a new account through the password screen and e-mail verification. It
 * checks the sign-up CloudStandIn recorded and the session left behind. The second uses the
 * existing customer's e-mail and expects a dialog and no account creation request.
 */
package com.zenlafen.plume.presentation.onboarding.namemail

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.EmailEditText
import com.zenlafen.plume.presentation.view.NameEditText
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login's register way: the region, name and e-mail, password, e-mail verification, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NameAndEmailFragmentTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var navController: NavController

    @Before
    fun openTheSignUpFromTheLogin() {
        // Started before the activity exists, so every request the screens make reaches
        // CloudStandIn.
        CloudStandIn.start()
        val activity = controller.setup().get()
        navController = activity.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.signIn)
        // Each click is followed by idle() so the navigation it triggers finishes before the next
        // view is looked up.
        idle()
        activity.findViewById<View>(R.id.loginRegisterButton).performClick()
        idle()
        // Picks the first choice on the region screen, which leads on to nameAndEmailFragment as
        // the first test asserts.
        activity.findViewById<View>(R.id.first_button_layout).performClick()
        idle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 100 rounds of idle, check, then sleep 50 ms, about 5 s in all. It stops at the first
     * success and returns silently on timeout, leaving the failure to the following assertion.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Two levels down: the activity's primary navigation fragment is the nav host, and the host's
     * primary is the current destination.
     */
    private fun screen(): Fragment = controller.get().supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * The view is fetched once here, since these fields and the button belong to the same screen.
     */
    private fun enter(name: String, email: String) {
        val view = screen().requireView()
        view.findViewById<NameEditText>(R.id.fullNameValidateEditText).setText(name)
        view.findViewById<EmailEditText>(R.id.email_register_edit_text).setText(email)
        view.findViewById<View>(R.id.nextButton).performClick()
    }

    @Test
    fun aNewAccountIsMadeVerifiedAndSetUp() {
        assertEquals(R.id.nameAndEmailFragment, navController.currentDestination?.id)
        enter("Grace Hopper", "grace@example.test")
        waitUntil { navController.currentDestination?.id == R.id.passwordFragment }
        val greeting = screen().requireView().findViewById<android.widget.TextView>(R.id.headerTextView)
        // The greeting takes the first name only: "Grace Hopper" gives "Grace" in signup_greeting.
        assertEquals(screen().getString(R.string.signup_greeting, "Grace"), greeting.text.toString())

        // PasswordStrengthEditText wraps the real input, so text goes to its passwordEditText.
        screen().requireView().findViewById<PasswordStrengthEditText>(R.id.passwordEditText).passwordEditText.setText("s3cret-pass")
        screen().requireView().findViewById<View>(R.id.nextButton).performClick()
        waitUntil { navController.currentDestination?.id == R.id.verifyEmailFragment }
        assertEquals(R.id.verifyEmailFragment, navController.currentDestination?.id)
        // single() throws unless exactly one sign-up is stored, so this also checks that only one
        // account was created.
        val account = CloudStandIn.home().getAsJsonArray("signUps").single().asJsonObject
        assertEquals("Grace Hopper", account.get("name").asString)

        // Verification happens in CloudStandIn, with no input in the app. The wait below shows the
        // app picks it up on its own.
        CloudStandIn.verifyEmail("grace@example.test")
        waitUntil { navController.currentDestination?.id == R.id.beldaVexFragment }
        assertEquals(R.id.beldaVexFragment, navController.currentDestination?.id)
        val session = AppComponentHolder.appComponent().accountSession
        // The session holds the new account's id and a token but is not yet logged in while setup
        // continues on beldaVexFragment.
        assertEquals(account.get("id").asString, session.userId)
        assertNotNull(session.token)
        assertFalse(session.isLoggedIn)
        // signIn sits directly beneath, so the register screens are no longer on the back stack.
        assertEquals(R.id.signIn, navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun anEmailInUseOffersToSignIn() {
        // The e-mail of the customer already in CloudStandIn's home.
        enter("Ada Example", CloudStandIn.home().getAsJsonObject("customer").get("email").asString)

        // The dialog is looked up on the activity's fragment manager, under the tag
        // "emailRegisteredDialog".
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("emailRegisteredDialog") != null }
        assertEquals(R.id.nameAndEmailFragment, navController.currentDestination?.id)
        // No account creation request reached CloudStandIn.
        assertTrue(CloudStandIn.received().none { it == "POST Customers" })
    }
}
