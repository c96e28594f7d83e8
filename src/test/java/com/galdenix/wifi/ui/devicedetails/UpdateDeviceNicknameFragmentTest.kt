package com.galdenix.wifi.ui.devicedetails

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Renaming a device, opened through the app's navigation graph, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateDeviceNicknameFragmentTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.apply {
            userId = "5f1c0a9e2b7d4e0012345678"
            token = CloudStandIn.signIn()
            locationId = "5f1c0aa12b7d4e0012345679"
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Ten-second cap; it returns without failing and leaves the next assertion to report the
        // state.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Sleeping before idling gives background calls time to post their results to the main
            // looper.
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun savesTheTypedNicknameAndLeaves() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.updateDeviceNicknameFragment, bundleOf("macAddress" to "a4:83:e7:11:22:33"))
        // Runs the pending navigation so the fragment exists before it is looked up.
        ShadowLooper.idleMainLooper()
        // single() fails the test if the screen is missing or present more than once.
        val screen = host.childFragmentManager.fragments.filterIsInstance<UpdateDeviceNicknameFragment>().single()
        val input = screen.requireView().findViewById<InputFieldView>(R.id.edit_device_name_input)
        waitFor { input.getText().isNotEmpty() }
        assertEquals("Ada's phone", input.getText())

        // Text is set on the inner EditText that the InputFieldView wraps.
        input.findViewById<EditText>(R.id.input_field_edit_text).setText("Ada's tablet")
        screen.requireView().findViewById<View>(R.id.action_app_bar_save).performClick()
        waitFor { host.navController.currentDestination?.id != R.id.updateDeviceNicknameFragment }

        assertNotEquals(R.id.updateDeviceNicknameFragment, host.navController.currentDestination?.id)
        assertEquals("Ada's tablet", CloudStandIn.home().getAsJsonArray("devices")[0].asJsonObject["nickname"].asString)
        // Takes the activity through its closing lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
