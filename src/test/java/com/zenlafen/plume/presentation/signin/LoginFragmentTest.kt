/*
 * Runs the ISP login form against CloudStandIn. showLogin starts the cloud, builds MainActivity
 * and waits until the start flow reaches signIn, and each test then fills and submits the form
 * through logIn before polling with waitUntil. The accepted password is expected to reach the home
 * screen with a logged-in session; a wrong one is expected to set the password field's error and
 * leave navigation on signIn.
 */
package com.zenlafen.plume.presentation.signin

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The ISP login screen, reached from the app's start, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    /**
     * Both fields are set in showLogin, so tearDown and the helpers rely on it having run first.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var navController: NavController

    @Before
    fun showLogin() {
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        navController = controller.get().findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun logIn(password: String) {
        controller.get().findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        controller.get().findViewById<PasswordEditText>(R.id.passwordEditText).setText(password)
        controller.get().findViewById<View>(R.id.Button_login).performClick()
    }

    /**
     * Waits up to 10 seconds, sleeping 50 ms before each idle of the main looper so that replies
     * from the cloud have time to be posted; on timeout it returns and leaves the assertion to
     * fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun signsInAndOpensHome() {
        logIn("ispPass")

        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        assertTrue(AppComponentHolder.appComponent().accountSession.isLoggedIn)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        logIn("wrong")

        val password = controller.get().findViewById<PasswordEditText>(R.id.passwordEditText)
        waitUntil { password.error != null }
        // The error must be exactly the invalid-password string resource, not just any error.
        assertEquals(controller.get().getString(R.string.your_password_is_invalid), password.error.toString())
        // A refused login leaves the navigation on the sign-in destination.
        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }
}
