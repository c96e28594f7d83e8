package com.galdenix.wifi.presentation.person

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import d91.DeviceNotFoundEvent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.device2.PrimaryDeviceInfoPresentationModel
import ya1.PrimaryDeviceInfoViewState

/** A person's primary device, made by the component, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrimaryDeviceInfoViewModelTest {

    /**
     * Held per test instance; JUnit makes a new instance for each test.
     */
    private val component = AppComponentHolder.appComponent()

    private fun viewModelOnHome(primaryDevice: String): PrimaryDeviceInfoViewModel {
        // The fixture is read afresh each time, so the edit below never touches the checked-in
        // stub.
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        home.getAsJsonArray("persons")[0].asJsonObject.addProperty("primaryDevice", primaryDevice)
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(file)
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        return component.viewModelFactory.create(PrimaryDeviceInfoViewModel::class.java)
    }

    private fun await(done: () -> Boolean) {
        // Gives up after five seconds without failing; the assertions that follow then report
        // whatever state was reached.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs posted work such as LiveData updates; the short sleep
            // lets background work progress between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun showsThePersonsPrimaryDevice() {
        val viewModel = viewModelOnHome("a4:83:e7:11:22:33")

        viewModel.loadAssignedPrimaryDevice("p-0001")
        await { (viewModel.viewState.value as PrimaryDeviceInfoViewState).primaryDeviceInfo != null }

        assertEquals(
            PrimaryDeviceInfoPresentationModel("Ada", "Ada's phone", "a4:83:e7:11:22:33", 1),
            (viewModel.viewState.value as PrimaryDeviceInfoViewState).primaryDeviceInfo
        )
    }

    @Test
    fun aPrimaryDeviceNoLongerAtTheLocationIsReportedAsNotFound() {
        val viewModel = viewModelOnHome("00:00:00:00:00:99")

        viewModel.loadAssignedPrimaryDevice("p-0001")
        // Waits on commands rather than on the view state, since the not-found case leaves
        // primaryDeviceInfo null.
        await { viewModel.commands.value != null }

        assertEquals(DeviceNotFoundEvent, viewModel.commands.value)
        assertEquals(null, (viewModel.viewState.value as PrimaryDeviceInfoViewState).primaryDeviceInfo)
    }
}
