package com.zenlafen.plume.presentation.settings

import android.widget.Spinner
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URL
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
        val patches = { CloudStandIn.received().filter { it.startsWith("PATCH") && it.endsWith("/homeSecurity/sensitivity") } }
        // Robolectric's spinner reports each selection at once with no view, and again after layout.
        SignedInApp.waitUntil { spinner()?.selectedItem != null }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInApp.waitUntil { patches().isNotEmpty() }
        // The shipped home names no sensitivity: it reads as medium, and opening sends it back.
        assertEquals(app.activity.getString(R.string.pet_sens_medium), spinner()!!.selectedItem)

        // A tap on an item of the drop-down selects its position; the cloud keeps the choice.
        spinner()!!.setSelection(3)
        val kept = {
            URL(CloudStandIn.url() + patches().first().removePrefix("PATCH ")).openConnection()
                .apply { setRequestProperty("Authorization", CloudStandIn.signIn()) }.getInputStream().reader().use { it.readText() }
                .let { JsonParser.parseString(it).asJsonObject.get("sensitivity").asString }
        }
        SignedInApp.waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); kept() == "high" }
        assertEquals("high", kept())
        assertEquals(app.activity.getString(R.string.pet_sens_high), spinner()!!.selectedItem)
    }
}
