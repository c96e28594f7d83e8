package com.zenlafen.plume.presentation.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home/away motion setting, reached from the motion settings after the ISP sign-in on the shipped home. */
@RunWith(RobolectricTestRunner::class)
class HomeMotionSettingsFragmentTest {

    private lateinit var app: SignedInApp
    /**
     * A getter, so it reads app only after the test has assigned it.
     */
    private val activity get() = app.activity

    @After
    fun stop() = app.stop()

    /**
     * Each setting row holds its own SwitchCompat under switchWiew; the result is null while the
     * row is absent.
     */
    private fun switchOf(item: Int) = activity.findViewById<View?>(item)?.findViewById<SwitchCompat>(R.id.switchWiew)

    @Test
    fun turningHomeAwayOnShowsTheSettingAndSendsIt() {
        app = SignedInApp()
        val navController = app.navController

        // The motion settings: detection is on before the home settings show.
        navController.navigate(R.id.securityPhysical)
        waitUntil { switchOf(R.id.motionDetectionSwitch) != null }
        switchOf(R.id.motionDetectionSwitch)!!.performClick()
        // isShown is true only when the button and all its parents are visible.
        waitUntil { activity.findViewById<View?>(R.id.homeSettingsBtn)?.isShown == true }
        activity.findViewById<View>(R.id.homeSettingsBtn).performClick()
        // Both the destination and a shown switch are required, since the fragment can be current
        // before its row appears.
        waitUntil { navController.currentDestination?.id == R.id.homeMotionSettingsFragment && switchOf(R.id.homeMotionSwitch)?.isShown == true }

        // Once the cloud has answered, the setting shows in the skeleton's place, off.
        val row = activity.findViewById<View>(R.id.homeMotionSwitch)
        assertEquals(activity.getString(R.string.home_away_settings), row.findViewById<TextView>(R.id.titleView).text.toString())
        // The loaded setting starts off.
        assertEquals(false, switchOf(R.id.homeMotionSwitch)!!.isChecked)

        switchOf(R.id.homeMotionSwitch)!!.performClick()
        waitUntil { CloudStandIn.home().getAsJsonObject("homeSecurity").get("homeAwayActive")?.asBoolean == true }
        assertTrue(CloudStandIn.home().getAsJsonObject("homeSecurity").get("homeAwayActive").asBoolean)
    }
}
