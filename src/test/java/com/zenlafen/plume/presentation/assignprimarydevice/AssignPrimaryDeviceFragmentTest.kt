/*
 * Tests the choice of person p-0001's primary device inside MainActivity against CloudStandIn.
 * Setup copies the customer and location ids from the stubs home into the session and signs in. It
 * then PUTs the person with the phone and the laptop assigned, so the list has two rows. One test
 * picks the second row and checks that the stored primaryDevice becomes the laptop. The other
 * stops CloudStandIn between the pick and Done, then checks that the status turns FAILED, Done is
 * enabled again and the screen stays.
 */
package com.zenlafen.plume.presentation.assignprimarydevice

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The choice of a person's primary device on MainActivity's graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssignPrimaryDeviceFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: Ada has her phone and the laptop.
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/persons/p-0001"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"assignedDevices":["$PHONE","$LAPTOP"]}""".toByteArray()) }
        // Any status but 200 fails setup before a screen is opened.
        assertEquals(200, connection.responseCode)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls up to 5 seconds in 10 ms steps, idling the main looper on each pass; a timeout returns
     * quietly and leaves the asserts to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun choosingTheLaptopMakesItAdasPrimaryDevice() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The person's id is passed under the deviceId argument key.
        navHost.navController.navigate(R.id.assignPrimaryDeviceFragment, bundleOf("deviceId" to "p-0001"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as AssignPrimaryDeviceFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.primary_device_list_view)
        val done = screen.requireView().findViewById<TextView>(R.id.assign_primary_device_done)
        // Two children mean both assigned devices are shown, and Done stays disabled while none is
        // picked.
        await { list.childCount == 2 }
        assertFalse(done.isEnabled)

        list.getChildAt(1).performClick()
        done.performClick()
        await { navHost.navController.currentDestination?.id != R.id.assignPrimaryDeviceFragment }

        // Reads the stored home rather than a response, so the check shows that the cloud recorded
        // the choice.
        assertEquals(LAPTOP, CloudStandIn.home().getAsJsonArray("persons")[0].asJsonObject.get("primaryDevice").asString)
    }

    @Test
    fun aChoiceTheCloudRefusesKeepsTheScreenWithDoneEnabledAgain() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.assignPrimaryDeviceFragment, bundleOf("deviceId" to "p-0001"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as AssignPrimaryDeviceFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.primary_device_list_view)
        val done = screen.requireView().findViewById<TextView>(R.id.assign_primary_device_done)
        await { list.childCount == 2 }

        list.getChildAt(1).performClick()
        // Stopping CloudStandIn after the pick makes the request sent by Done fail, which is the
        // path under test.
        CloudStandIn.stop()
        done.performClick()
        // The wait watches the view model's status, since on failure the screen does not navigate
        // anywhere.
        await { screen.viewModel.currentViewState().status == AssignStatus.FAILED }

        assertEquals(AssignStatus.FAILED, screen.viewModel.currentViewState().status)
        // After the failure Done is enabled again, so the choice can be sent once more.
        assertTrue(done.isEnabled)
        assertEquals(R.id.assignPrimaryDeviceFragment, navHost.navController.currentDestination?.id)
    }

    private companion object {
        const val PHONE = "a4:83:e7:11:22:33"
        const val LAPTOP = "f0:18:98:44:55:66"
    }
}
