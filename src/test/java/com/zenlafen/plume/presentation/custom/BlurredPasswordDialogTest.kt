package com.zenlafen.plume.presentation.custom

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The business user's sign-in again (PB-32): its dialog destination on the main graph, over the
 * home screen; nothing in this version opens it. The stand-in's partner login answers.
 */
@RunWith(RobolectricTestRunner::class)
class BlurredPasswordDialogTest {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun signInToHome(): NavController {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        return navController
    }

    @Test
    fun aRefusedPasswordIsMarkedAndTheRightOneRenewsTheSession() {
        val navController = signInToHome()
        val session = AppComponentHolder.appComponent().accountSession
        val firstToken = session.token
        navController.navigate(R.id.blurredPasswordDialog)
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<BlurredPasswordDialog>().single()
        val view = dialog.requireView()
        val login = view.findViewById<View>(R.id.loginButton)
        val password = view.findViewById<ValidateEditText>(R.id.passwordEditText)
        assertFalse(login.isEnabled)

        view.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        password.setText("wrong")
        ShadowLooper.idleMainLooper()
        assertTrue(login.isEnabled)
        login.performClick()
        waitUntil { (password as TextInputLayout).error != null }
        assertEquals(dialog.getString(R.string.incorrect_password), (password as TextInputLayout).error.toString())
        assertTrue(dialog.isAdded)

        password.setText("ispPass")
        ShadowLooper.idleMainLooper()
        login.performClick()
        waitUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertNotEquals(firstToken, session.token)
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
