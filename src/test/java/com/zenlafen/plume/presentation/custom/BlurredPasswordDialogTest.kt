/*
 * Drives BlurredPasswordDialog on the signed-in main graph, with SignedInApp supplying the
 * activity and nav controller. The test navigates to the dialog's destination and finds it as the
 * single BlurredPasswordDialog among the nav host's child fragments. Login stays disabled until
 * both fields hold text. A refused password marks the password field with the incorrect-password
 * error and keeps the dialog, while the accepted one dismisses it, replaces the session token and
 * leaves the home screen current.
 */
package com.zenlafen.plume.presentation.custom

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import com.google.android.material.textfield.TextInputLayout
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The business user's sign-in again: its dialog destination on the main graph, over the
 * home screen; nothing in this version opens it. The stand-in's partner login answers.
 */
@RunWith(RobolectricTestRunner::class)
class BlurredPasswordDialogTest {

    private lateinit var app: SignedInApp
    private val activity get() = app.activity

    /**
     * Tears down the SignedInApp each test creates.
     */
    @After
    fun stop() = app.stop()

    @Test
    fun aRefusedPasswordIsMarkedAndTheRightOneRenewsTheSession() {
        app = SignedInApp()
        val navController = app.navController
        val session = AppComponentHolder.appComponent().accountSession
        // The token is read before any login so the last check can see that a successful login
        // replaced it.
        val firstToken = session.token
        navController.navigate(R.id.blurredPasswordDialog)
        // Idling lets the navigation commit so the dialog fragment and its view exist.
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
        // Idling after the text changes lets the validation run that enables login once both
        // fields are filled.
        assertTrue(login.isEnabled)
        login.performClick()
        // ValidateEditText is cast to TextInputLayout to read its error; the login answer arrives
        // asynchronously, so waitUntil polls until an error appears.
        waitUntil { (password as TextInputLayout).error != null }
        assertEquals(dialog.getString(R.string.incorrect_password), (password as TextInputLayout).error.toString())
        assertTrue(dialog.isAdded)

        password.setText("ispPass")
        ShadowLooper.idleMainLooper()
        login.performClick()
        // Success closes the dialog; waitUntil polls for its removal before the token and
        // destination are checked.
        waitUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertNotEquals(firstToken, session.token)
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
