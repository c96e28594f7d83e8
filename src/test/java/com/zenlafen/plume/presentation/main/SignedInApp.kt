package com.zenlafen.plume.presentation.main

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app run as a user runs it: the cloud stand-in on [home], the launcher intent, the ISP
 * sign-in with the stand-in's account, landing on the home screen. [stop] ends both.
 */
class SignedInApp(home: JsonObject = shippedHome()) {

    val controller: ActivityController<MainActivity>
    /**
     * A getter, so it always returns the controller's current activity instance.
     */
    val activity: MainActivity get() = controller.get()
    val navController: NavController

    init {
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        // Makes construction fail if the ten-second wait timed out, so no test starts from an app
        // that is only partly signed in.
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    /** The screen the nav host shows. */
    val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    companion object {
        fun shippedHome(): JsonObject = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject

        /**
         * Also used by other tests. It polls every 20 ms for up to ten seconds, idling the main
         * looper each time, and returns without failing on timeout.
         */
        fun waitUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
