package com.zenlafen.plume.presentation.more

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The drawer's "more" destination (PA-34) on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePeopleSwitchTurnsOnEveryonesHomeAwayNotifications() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as MoreSettingsFragment
        val people = screen.requireView().findViewById<RecyclerView>(R.id.more_settings_people_recycler)
        val switch = screen.requireView().findViewById<View>(R.id.more_settings_people_notification_switch)
            .findViewById<SwitchCompat>(R.id.switch_view)
        await { screen.viewModel.state.people.isNotEmpty() }
        assertEquals(View.GONE, people.visibility)

        switch.performClick()
        await { people.visibility == View.VISIBLE && people.adapter?.itemCount == 1 }

        assertEquals(View.VISIBLE, people.visibility)
        assertTrue(switch.isChecked)
        val ada = CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject
        assertEquals(true, ada.get("homeAwayNotification")?.asBoolean)
    }
}
