package com.zenlafen.plume.presentation.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The home/away motion setting (PA-31), reached from the motion settings after the ISP sign-in on the shipped home. */
@RunWith(RobolectricTestRunner::class)
class HomeMotionSettingsFragmentTest {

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

    private fun switchOf(item: Int) = activity.findViewById<View?>(item)?.findViewById<SwitchCompat>(R.id.switchWiew)

    @Test
    fun turningHomeAwayOnShowsTheSettingAndSendsIt() {
        CloudStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        // The motion settings: detection is on before the home settings show.
        navController.navigate(R.id.securityPhysical)
        waitUntil { switchOf(R.id.motionDetectionSwitch) != null }
        switchOf(R.id.motionDetectionSwitch)!!.performClick()
        waitUntil { activity.findViewById<View?>(R.id.homeSettingsBtn)?.isShown == true }
        activity.findViewById<View>(R.id.homeSettingsBtn).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeMotionSettingsFragment && switchOf(R.id.homeMotionSwitch)?.isShown == true }

        // Once the cloud has answered, the setting shows in the skeleton's place, off.
        val row = activity.findViewById<View>(R.id.homeMotionSwitch)
        assertEquals(activity.getString(R.string.home_away_settings), row.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(false, switchOf(R.id.homeMotionSwitch)!!.isChecked)

        switchOf(R.id.homeMotionSwitch)!!.performClick()
        waitUntil { CloudStandIn.home().getAsJsonObject("homeSecurity").get("homeAwayActive")?.asBoolean == true }
        assertTrue(CloudStandIn.home().getAsJsonObject("homeSecurity").get("homeAwayActive").asBoolean)
    }
}
