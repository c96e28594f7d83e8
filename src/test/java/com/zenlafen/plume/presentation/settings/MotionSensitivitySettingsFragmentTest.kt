package com.zenlafen.plume.presentation.settings

import android.widget.Spinner
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Motion sensitivity (PA-31) at its destination on the app's graph, after the sign-in. */
@RunWith(RobolectricTestRunner::class)
class MotionSensitivitySettingsFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun tearDown() = app.stop()

    @Test
    fun opensOnTheLocationsSensitivityAndSendsAChoice() {
        app = SignedInApp()
        app.navController.navigate(R.id.motionSensitivityFragment)
        val spinner = { app.screen?.view?.findViewById<Spinner>(R.id.spinnerMotionSensitivity) }
        // Frames run as time passes: the spinner lays out and reports its selection.
        val deadline = System.currentTimeMillis() + 10_000
        while (spinner()?.selectedItem != app.activity.getString(R.string.pet_sens_medium) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // The shipped home names no sensitivity: it reads as medium.
        assertEquals(app.activity.getString(R.string.pet_sens_medium), spinner()!!.selectedItem)

        val sent = { CloudStandIn.received().count { it.startsWith("PATCH") && it.endsWith("/homeSecurity/sensitivity") } }
        // Opening sends the shown sensitivity once.
        SignedInApp.waitUntil { sent() > 0 }
        Thread.sleep(300)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val before = sent()
        spinner()!!.setSelection(3)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        SignedInApp.waitUntil { sent() > before }
        assertTrue(sent() > before)
        assertEquals(app.activity.getString(R.string.pet_sens_high), spinner()!!.selectedItem)
    }
}
