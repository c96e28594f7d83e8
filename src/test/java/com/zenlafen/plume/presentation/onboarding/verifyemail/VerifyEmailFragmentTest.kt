package com.zenlafen.plume.presentation.onboarding.verifyemail

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up's e-mail verification while the e-mail is not verified yet: resend, and leaving it. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailFragmentTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var navController: NavController

    @Before
    fun showTheVerification() {
        CloudStandIn.start()
        val activity = controller.setup().get()
        navController = activity.findNavController(R.id.nav_host_fragment)
        // signIn is pushed first, so the verification screen has it below it and back pops to it.
        navController.navigate(R.id.signIn)
        navController.navigate(R.id.verifyEmailFragment, Bundle().apply {
            putString("email", "new@example.test")
            putString("password", "s3cret-pass")
            putParcelable("type", VerifyEmailType.SIGN_UP)
        })
        idle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun resendAsksTheCloudAgainAndWaits() {
        val resend = controller.get().findViewById<TextView>(R.id.resendEmailButton)
        resend.performClick()

        repeat(100) { if (resend.isEnabled || !CloudStandIn.received().contains("POST Customers/resendEmailVerification")) { Thread.sleep(50); idle() } }
        assertTrue(CloudStandIn.received().contains("POST Customers/resendEmailVerification"))
        assertFalse(resend.isEnabled)
    }

    @Test
    fun backDropsThePendingSession() {
        val session = AppComponentHolder.appComponent().accountSession
        // The token is set after the screen is shown, so a null token afterwards can only come
        // from the back press.
        session.token = "pending-sign-up"

        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()

        assertNull(session.token)
        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }
}
