package com.zenlafen.plume.presentation.homescreen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** From the app's start through the ISP sign-in to the home screen, against the cloud stand-in's home. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
    }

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

    @Test
    fun signingInLandsOnTheHomeScreenWithTheHomesDevices() {
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }

        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("bellUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("bellPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)

        // The stand-in's home: a connected gateway and three devices, all of them connected.
        val devicesCounter = { activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString() }
        waitUntil { devicesCounter() == "3" }
        assertEquals("3", devicesCounter())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.homeNetworkView).visibility)
        assertTrue(activity.findViewById<View>(R.id.LinearLayout_footer).isShown)
    }
}
