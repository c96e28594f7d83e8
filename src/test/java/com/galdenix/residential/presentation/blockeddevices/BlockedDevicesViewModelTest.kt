package com.galdenix.residential.presentation.blockeddevices

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Approving again the devices blocked on the secondary network (its screen is in no file: the view model is the start). */
@RunWith(RobolectricTestRunner::class)
class BlockedDevicesViewModelTest {

    private val tablet = "3c:22:fb:00:00:11"
    private val console = "3c:22:fb:00:00:12"
    private lateinit var base: String

    @Before
    fun signIn() {
        val url = CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        // Ends in a slash so that relative paths such as "devices/<mac>" are joined under the
        // customer's location.
        base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
        for ((mac, name) in listOf(tablet to "Guest tablet", console to "Guest console")) {
            // Both devices start as "blocked" on the "guest" network, which is the state each test
            // then approves.
            send("PUT", "devices/$mac", """{"name":"$name","networkId":"guest","networkAccess":{"mode":"blocked"}}""")
        }
    }

    @After
    fun stop() = CloudStandIn.stop()

    /**
     * A null json sends no body, as a GET needs. use closes the response once its body has been
     * read, and a missing body ends the test with a null-pointer error.
     */
    private fun send(method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(base + path).header("Authorization", CloudStandIn.signIn())
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    private fun mode(mac: String) =
        JsonParser.parseString(send("GET", "devices/$mac", null)).asJsonObject
            .getAsJsonObject("networkAccess").get("mode").asString

    /**
     * Runs the main looper's pending work every 20 ms until done holds or 5000 ms pass. On
     * time-out it returns quietly, so the assertions after it report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel() =
        AppComponentHolder.appComponent().viewModelFactory.create(BlockedDevicesViewModel::class.java)

    @Test
    fun approvingOneDeviceLeavesTheOtherBlocked() {
        val viewModel = viewModel()

        viewModel.approveDevice(tablet)
        // Two blocked devices minus the approved one leaves one in the list.
        waitUntil { viewModel.viewState.value?.devices?.size == 1 }

        assertEquals("approved", mode(tablet))
        assertEquals("blocked", mode(console))
        assertEquals(listOf("Guest console"), viewModel.viewState.value?.devices?.map { it.name })
    }

    @Test
    fun approvingAllGoesBack() {
        val viewModel = viewModel()

        viewModel.fetchAndApproveDevices()
        waitUntil { viewModel.navigationCommands.value != null }

        assertEquals(NavigationCommand.Back, viewModel.navigationCommands.value)
        assertEquals("approved", mode(tablet))
        assertEquals("approved", mode(console))
    }
}
