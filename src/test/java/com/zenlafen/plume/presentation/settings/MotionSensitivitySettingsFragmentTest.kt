package com.zenlafen.plume.presentation.settings

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Motion sensitivity at its destination on the app's graph, after the sign-in. */
@RunWith(RobolectricTestRunner::class)
class MotionSensitivitySettingsFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun tearDown() = app.stop()

    @Test
    fun opensOnTheLocationsSensitivityAndKeepsAChoice() {
        // The home's motion detection is on, so its settings show the sensitivity row.
        app = SignedInApp(SignedInApp.shippedHome().apply { getAsJsonObject("homeSecurity").addProperty("motionEventsEnabled", true) })
        app.activity.findViewById<View>(R.id.securityPhysical).performClick()
        val row = { app.screen?.view?.findViewById<View>(R.id.motionSensitivity)?.takeIf { it.isShown } }
        val rowStatus = { row()?.findViewById<TextView>(R.id.statusView)?.text?.toString() }
        SignedInApp.waitUntil { rowStatus().isNullOrEmpty().not() }
        assertEquals(app.activity.getString(R.string.pet_sens_medium), rowStatus())
        row()!!.performClick()
        val spinner = { app.screen?.view?.findViewById<Spinner>(R.id.spinnerMotionSensitivity) }
        val patches = { CloudStandIn.received().count { it.startsWith("PATCH") && it.endsWith("/homeSecurity/sensitivity") } }
        // Robolectric's spinner reports each selection at once with no view, and again after layout, so opening sends twice,
        // each on a thread of its own: both must have reached the cloud before a choice, or the second could land after it.
        SignedInApp.waitUntil { spinner()?.selectedItem != null }
        SignedInApp.waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            patches() == 2
        }
        // The shipped home names no sensitivity: it reads as medium, and opening sends it back.
        assertEquals(app.activity.getString(R.string.pet_sens_medium), spinner()!!.selectedItem)

        // A tap on an item of the drop-down selects its position; once the cloud holds it (it serves one request at a time,
        // so no earlier send is left to overwrite it), back on the settings and in again, it is still high.
        spinner()!!.setSelection(3)
        SignedInApp.waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            CloudStandIn.home().getAsJsonObject("homeSecurity").get("sensitivity")?.asString == "high"
        }
        app.activity.onBackPressedDispatcher.onBackPressed()
        SignedInApp.waitUntil { rowStatus() == app.activity.getString(R.string.pet_sens_high) }
        assertEquals(app.activity.getString(R.string.pet_sens_high), rowStatus())
        row()!!.performClick()
        SignedInApp.waitUntil { spinner()?.selectedItem != null }
        assertEquals(app.activity.getString(R.string.pet_sens_high), spinner()!!.selectedItem)
    }
}
