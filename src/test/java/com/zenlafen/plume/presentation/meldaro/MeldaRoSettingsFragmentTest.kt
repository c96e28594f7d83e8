package com.zenlafen.plume.presentation.meldaro

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The motion settings and motion devices on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeldaRoSettingsFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * A getter, so each use asks AppComponentHolder again and no instance is held in the test.
     */
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 10 ms so cloud answers posted from
     * other threads reach the views. It returns on timeout without failing.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(destination: Int): NavHostFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates by destination id with no arguments, so this path only suits destinations that
        // need none.
        navHost.navController.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /** From the launcher through the ISP sign-in on the shipped home, then the motion settings' destination. */
    private fun signInAndOpenMotionSettings(): MeldaRoSettingsFragment {
        val app = SignedInApp()
        // Stored so tearDown destroys this activity as well; the SignedInApp's own stop is not
        // called.
        controller = app.controller
        app.navController.navigate(R.id.securityPhysical)
        shadowOf(Looper.getMainLooper()).idle()
        return app.screen as MeldaRoSettingsFragment
    }

    @Test
    fun turningDetectionOnShowsTheSensitivityAndSendsIt() {
        val screen = signInAndOpenMotionSettings()
        // The skeleton stands in the settings' place until the cloud answers: the shipped home's detection is off.
        val switch = { screen.requireView().findViewById<View?>(R.id.motionDetectionSwitch)?.findViewById<SwitchCompat>(R.id.switchWiew) }
        val sensitivity = { screen.requireView().findViewById<View?>(R.id.motionSensitivity) }
        await { switch() != null }
        assertEquals(View.GONE, sensitivity()!!.visibility)

        switch()!!.performClick()
        await { sensitivity()?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, sensitivity()!!.visibility)
        assertEquals(true, CloudStandIn.home().getAsJsonObject("homeSecurity").get("motionEventsEnabled").asBoolean)
        // Once the cloud has answered, the settings show again in place of the pending notice.
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.llDetectionSettings).visibility)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.llPendingRequestState).visibility)
    }

    @Test
    fun aMotionDevicesAutomaticSwitchSendsItsSoundingState() {
        // Seeded before the screen opens, so its first read returns one device with auto off. The
        // PATCH awaited below comes from flipping that device's switch.
        put("homeSecurity/devices/sounding", """{"soundingStates":[{"mac":"a4:83:e7:11:22:33","auto":false,"enable":true}]}""")
        val navHost = open(R.id.meldaRoDevicesFragment)
        val screen = navHost.childFragmentManager.primaryNavigationFragment as MeldaRoDevicesFragment
        val list = { screen.requireView().findViewById<RecyclerView?>(R.id.rv_motion_devices) }
        // Both counts are awaited because the adapter can hold the item before the RecyclerView
        // has laid out a child that can be clicked.
        await { list()?.adapter?.itemCount == 1 && list()?.childCount == 1 }

        list()!!.getChildAt(0).findViewById<SwitchCompat>(R.id.motionDeviceAuto).performClick()
        await { CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("/homeSecurity/devices/sounding") } }

        assertTrue(CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("/homeSecurity/devices/sounding") })
    }

    private fun put(path: String, json: String) {
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/$path"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any status other than 200 fails the test before the screen is opened.
        assertEquals(200, connection.responseCode)
    }
}
