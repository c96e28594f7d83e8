package com.zenlafen.plume.presentation.digitalwellbeing.apptime

import android.widget.TextView
import androidx.core.os.bundleOf
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A person's app time, from the person's profile after the sign-in. */
@RunWith(RobolectricTestRunner::class)
class AppTimeSettingsFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun tearDown() = app.stop()

    @Test
    fun thePersonsAppTimeIsTitledWithTheirName() {
        app = SignedInApp()
        app.navController.navigate(R.id.personDetailsFragment, bundleOf("id" to "p-0001"))
        val action = { app.screen?.view?.findViewById<TextView>(R.id.app_time_no_data_action) }
        // The card can show before the person has loaded, and a tap then opens nothing: tap once the name shows.
        val name = { app.screen?.view?.findViewById<TextView>(R.id.personName)?.text?.toString() }
        waitUntil { action()?.isShown == true && name() == "Ada" }
        action()!!.performClick()
        val title = { (app.screen as? AppTimeSettingsFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.toString() }
        waitUntil { !title().isNullOrEmpty() }

        assertEquals("App time for Ada", title())
    }
}
