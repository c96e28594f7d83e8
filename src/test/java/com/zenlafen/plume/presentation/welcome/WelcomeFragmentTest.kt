package com.zenlafen.plume.presentation.welcome

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ISP welcome landing of a location without pods, as the auto-IP choice opens it. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun aLocationWithoutHubsOffersToInstallPodsAndBackSignsOut() {
        val session = AppComponentHolder.appComponent().accountSession
        session.locationId = "5f1c0aa12b7d4e0012345679"
        session.isLoggedIn = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)

        navController.navigate(R.id.globalAction_to_welcome)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.install_pods), activity.findViewById<TextView>(R.id.topButtonCentral).text)
        assertEquals(
            activity.getString(R.string.welcome_to_the_bell, activity.getString(R.string.welcome_title_bell)),
            activity.findViewById<TextView>(R.id.TextView_hint).text.toString()
        )

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.id == R.id.signIn) break
            Thread.sleep(50)
        }

        assertEquals(R.id.signIn, navController.currentDestination?.id)
        assertFalse(session.isLoggedIn)
        controller.pause().stop().destroy()
    }
}
