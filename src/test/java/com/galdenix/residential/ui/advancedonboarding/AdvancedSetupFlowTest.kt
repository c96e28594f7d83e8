package com.galdenix.residential.ui.advancedonboarding

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import partner.PartnerPrefs

/**
 * The advanced setup, opened from the onboarding's hardware steps (set-up options),
 * picks a pod of the location and writes a WAN VLAN on it in the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedSetupFlowTest {

    /**
     * Stays null until enterWanVlan builds the activity, so tearDown skips the lifecycle calls in
     * that case.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        val url = CloudStandIn.start()
        val home = CloudStandIn.home()
        val login = """{"email":"${home.getAsJsonObject("customer").get("email").asString}","password":"correct horse"}"""
        val session = OkHttpClient().newCall(
            Request.Builder().url(url + "Customers/login").post(login.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        component.accountSession.apply {
            token = session.get("id").asString
            userId = home.getAsJsonObject("customer").get("id").asString
            locationId = home.getAsJsonObject("location").get("id").asString
        }
        // commit() stores the flag synchronously, before the activity is built.
        component.application.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean(PartnerPrefs.KEY_GATEWAY_CLAIMING, true).commit()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION", "MissingPermission")
        (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Pumps the main looper every 10 ms for up to 5000 ms. On time-out it returns, and the
     * assertion after it fails.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aWanVlanIsWrittenOnThePodPicked() {
        // screen is a function, not a view, because each navigation brings a new fragment to the
        // front. Calling it returns the view of whichever fragment is current.
        val (navController, screen) = enterWanVlan("35")
        screen().findViewById<View>(R.id.action_app_bar_save).performClick()

        await { navController.currentDestination?.id == R.id.advanceConfigurationCompleteFragment }
        assertEquals(R.id.advanceConfigurationCompleteFragment, navController.currentDestination?.id)
        // single fails unless exactly one node has this id.
        val pod = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }.single { it.get("id").asString == "AB12CD34F0" }
        // The id sits under wanConfiguration.data.vlan.vlan, and asString reads it whether it is
        // stored as a number or a string.
        val vlan = pod.getAsJsonObject("wanConfiguration").getAsJsonObject("data").getAsJsonObject("vlan")
        assertEquals("35", vlan.get("vlan").asString)
    }

    /** A VLAN id past the whole numbers' range is not saved: the screen stays, and the pod keeps its WAN settings. */
    @Test
    fun aWanVlanTooLongIsNotSaved() {
        // A snapshot of the pod's WAN settings, compared whole with the value read after the save
        // attempt.
        val before = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }.single { it.get("id").asString == "AB12CD34F0" }.get("wanConfiguration")
        // 99999999999 is greater than 2147483647, the largest Int.
        val (navController, screen) = enterWanVlan("99999999999")
        screen().findViewById<View>(R.id.action_app_bar_save).performClick()
        // One idle pass with no await: nothing is expected to change, so the assertions check the
        // state as it stands.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.advancedConfigurationVlanFragment, navController.currentDestination?.id)
        assertEquals(before, CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }.single { it.get("id").asString == "AB12CD34F0" }.get("wanConfiguration"))
    }

    /** From the onboarding's set-up options to the WAN VLAN screen of the second pod, with [vlan] entered in its dialog. */
    private fun enterWanVlan(vlan: String): Pair<NavController, () -> View> {
        // setup() runs the activity through to the resumed state.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The nav host's primary navigation fragment is the screen shown now; requireView throws
        // if that fragment has no view.
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        navController.navigate(R.id.addPods)
        shadowOf(Looper.getMainLooper()).idle()
        val options = screen().findViewById<View>(R.id.connect_pieces_setup_options_button)
        // The wait gives the button time to become visible before the click.
        await { options.visibility == View.VISIBLE }
        options.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.advancedSetupFragment, navController.currentDestination?.id)

        val rows = screen().findViewById<android.view.ViewGroup>(R.id.advanced_setup_pod_rows)
        // Waits for two pod rows. Row 1 is the second row, whose pod the first test later finds as
        // AB12CD34F0.
        await { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        screen().findViewById<View>(R.id.advanced_setup_next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.advancedSetupConfigurationFragment, navController.currentDestination?.id)

        screen().findViewById<View>(R.id.advanced_settings_vlan_item_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.advancedConfigurationVlanFragment, navController.currentDestination?.id)
        screen().findViewById<View>(R.id.advanced_settings_wan_vlan_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog opened by the WAN VLAN view is taken as the latest dialog Robolectric
        // recorded.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The field is found by walking the dialog window's view tree for the first EditText.
        findEditText(dialog.window!!.decorView)!!.setText(vlan)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ::screen passes the local function itself, so later calls still read whichever fragment
        // is current.
        return navController to ::screen
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
