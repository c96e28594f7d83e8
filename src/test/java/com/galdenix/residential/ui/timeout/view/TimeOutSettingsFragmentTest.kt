/*
 * Hosts TimeOutSettingsFragment, named by class name, in a one-destination graph with a network id
 * as its argument, against a CloudStandIn server that holds the default home. One test ticks a
 * person and checks that their device is ticked along with them. It raises the interval, saves,
 * and reopens the screen to see the settings come back from the server. The other test opens the
 * home network and checks its title and that nothing is ticked.
 */
package com.galdenix.residential.ui.timeout.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import networkaccess.NetworkAccessIdUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timeoutsettings.TimeOutSettingsArgs
import java.io.File

/** The internet-timeout settings of a network (no route reaches the screen: it is hosted here directly). */
@RunWith(RobolectricTestRunner::class)
class TimeOutSettingsFragmentTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        // The app's session must point at the served home before the screen reads its people and
        // devices.
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
    }

    @After
    fun stop() = CloudStandIn.stop()

    /**
     * Ten 40 ms sleeps, each followed by a main-looper drain, give the screen's loads time to
     * land.
     */
    private fun idle() = repeat(10) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(network: NetworkAccessIdUiModel): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        // The fragment is named by a string, so the graph refers to it without a class reference.
        val screen = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 1; setClassName("com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment") }
        navController.setGraph(
            NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
                .apply { addDestination(screen); setStartDestination(1) },
            TimeOutSettingsArgs(network).toBundle()
        )
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Casts every child under the selector's selector_items to CheckBox, one per person or device,
     * in display order.
     */
    private fun rows(view: View, selector: Int): List<CheckBox> {
        val items = view.findViewById<View>(selector).findViewById<ViewGroup>(R.id.selector_items)
        return (0 until items.childCount).map { items.getChildAt(it) as CheckBox }
    }

    private fun title(view: View, selector: Int) =
        view.findViewById<View>(selector).findViewById<TextView>(R.id.selector_title).text.toString()

    @Test
    fun tickingAPersonTicksTheirDevicesAndSavedSettingsComeBack() {
        // The Secondary network titles its device list with employee_zone_devices.
        var view = open(NetworkAccessIdUiModel.Secondary)
        assertEquals(view.resources.getString(R.string.employee_zone_devices), title(view, R.id.timeout_settings_devices))
        rows(view, R.id.timeout_settings_employees).single { it.text == "Ada" }.performClick()
        // Ticking the person is expected to tick their devices, which here is only their one
        // phone.
        idle()
        assertEquals(listOf("Ada's phone"), rows(view, R.id.timeout_settings_devices).filter { it.isChecked }.map { it.text })
        view.findViewById<View>(R.id.timeout_interval_increase).performClick()
        // One press of increase, then save; the reopened screen below shows 75 minutes.
        view.findViewById<View>(R.id.action_app_bar_save).performClick()
        idle()

        // A fresh activity and fragment are built, so the ticks and the interval can only come
        // from what was saved.
        view = open(NetworkAccessIdUiModel.Secondary)
        assertTrue(rows(view, R.id.timeout_settings_employees).single { it.text == "Ada" }.isChecked)
        assertEquals(listOf("Ada's phone"), rows(view, R.id.timeout_settings_devices).filter { it.isChecked }.map { it.text })
        assertEquals(
            view.resources.getString(R.string.timeout_settings_interval_minutes, 75),
            view.findViewById<TextView>(R.id.timeout_interval_value).text.toString()
        )
    }

    @Test
    fun theHomeNetworkKeepsThePlainDevicesTitleAndItsOwnSettings() {
        val view = open(NetworkAccessIdUiModel.Secure)
        // Secure keeps the plain devices title, and none of its devices is ticked in the default
        // home.
        assertEquals(view.resources.getString(R.string.timeout_settings_devices_title), title(view, R.id.timeout_settings_devices))
        assertTrue(rows(view, R.id.timeout_settings_devices).none { it.isChecked })
    }
}
