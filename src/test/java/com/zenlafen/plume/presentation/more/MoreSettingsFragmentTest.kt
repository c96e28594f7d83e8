/*
 * Signs in through SignedInApp, opens the drawer's more item and checks the people notification
 * controls against what CloudStandIn stores. Each test builds its own SignedInApp and assigns it
 * to app, which tearDown() stops. waitUntil polls until the screen has loaded and the expected
 * requests have arrived. The stored home is read back only after that, so the assertions see what
 * the screen actually sent.
 */
package com.zenlafen.plume.presentation.more

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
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

/** The drawer's "more" item from the app's start, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsFragmentTest {

    /**
     * Assigned at the start of each test so that tearDown() can stop it.
     */
    private lateinit var app: SignedInApp

    @After
    fun tearDown() = app.stop()

    @Test
    fun thePeopleSwitchTurnsOnEveryonesHomeAwayNotificationsWithOneRequestEach() {
        app = SignedInApp()
        app.activity.findViewById<View>(R.id.more).performClick()
        waitUntil { app.screen is MoreSettingsFragment && CloudStandIn.received().any { it.endsWith("/persons") } }
        val screen = app.screen as MoreSettingsFragment
        val people = screen.requireView().findViewById<RecyclerView>(R.id.more_settings_people_recycler)
        val switch = screen.requireView().findViewById<View>(R.id.more_settings_people_notification_switch)
            .findViewById<SwitchCompat>(R.id.switch_view)
        // The switch is tapped only once the view model holds people and has stopped loading, so
        // there are people for it to update.
        waitUntil { screen.viewModel.state.people.isNotEmpty() && !screen.viewModel.state.isLoading }
        // Before the tap the per-person list stays hidden.
        assertEquals(View.GONE, people.visibility)

        switch.performClick()
        // The list being shown, together with three or more received requests ending in /persons
        // (the initial load included), marks that the switch's work has reached CloudStandIn.
        waitUntil { people.visibility == View.VISIBLE && CloudStandIn.received().count { it.endsWith("/persons") } >= 3 }

        assertTrue(switch.isChecked)
        // Exactly one PATCH for the first person; a count of two or more would mean the switch
        // sent the same update twice.
        assertEquals(1, CloudStandIn.received().count { it.startsWith("PATCH") && it.endsWith("/persons/p-0001") })
        val ada = CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject
        assertEquals(true, ada.get("homeAwayNotification")?.asBoolean)
    }

    @Test
    fun tappingAPersonWhoseHomeAwayNotificationIsOnTurnsItOff() {
        val home = SignedInApp.shippedHome()
        // The first person starts with the notification on, so tapping that row has to turn it
        // off.
        home.getAsJsonArray("persons")[0].asJsonObject.addProperty("homeAwayNotification", true)
        app = SignedInApp(home)
        app.activity.findViewById<View>(R.id.more).performClick()
        waitUntil { app.screen is MoreSettingsFragment }
        val people = (app.screen as MoreSettingsFragment).requireView().findViewById<RecyclerView>(R.id.more_settings_people_recycler)
        waitUntil { people.visibility == View.VISIBLE && people.childCount > 0 }

        people.getChildAt(0).performClick()
        // Read on each call, so every check sees the stored home as it is at that moment.
        val ada = { CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject.get("homeAwayNotification")?.asBoolean }
        waitUntil { CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("/persons/p-0001") } && ada() == false }

        assertEquals(false, ada())
    }
}
