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
    fun tearDown() {
        app.stop()
        System.clearProperty(REAL_SELECTION)
    }

    @Test
    fun opensOnTheLocationsSensitivityAndSendsAChoice() {
        // The spinner reports a selection once, after its layout, as on a device (Robolectric's own
        // spinner also reports it at once from setSelection, without a view: each selection twice).
        System.setProperty(REAL_SELECTION, "true")
        app = SignedInApp()
        app.navController.navigate(R.id.motionSensitivityFragment)
        val spinner = { app.screen?.view?.findViewById<Spinner>(R.id.spinnerMotionSensitivity) }
        val patches = { CloudStandIn.received().filter { it.startsWith("PATCH") && it.endsWith("/homeSecurity/sensitivity") } }
        SignedInApp.waitUntil { spinner()?.selectedItem != null }
        // Frames run: the spinner lays out and reports the shown sensitivity; each report sends it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInApp.waitUntil { patches().isNotEmpty() }
        // The shipped home names no sensitivity: it reads as medium, and opening sends it back once.
        assertEquals(app.activity.getString(R.string.pet_sens_medium), spinner()!!.selectedItem)
        assertEquals(1, patches().size)

        // A tap on an item of the drop-down selects its position.
        spinner()!!.setSelection(3)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInApp.waitUntil { patches().size > 1 }
        assertEquals(2, patches().size)
        val kept = URL(CloudStandIn.url() + patches().last().removePrefix("PATCH "))
            .openConnection().apply { setRequestProperty("Authorization", CloudStandIn.signIn()) }.getInputStream().reader().use { it.readText() }
        assertEquals("high", JsonParser.parseString(kept).asJsonObject.get("sensitivity").asString)
        assertEquals(app.activity.getString(R.string.pet_sens_high), spinner()!!.selectedItem)
    }

    private companion object {
        const val REAL_SELECTION = "robolectric.useRealSpinnerSelection"
    }
}
