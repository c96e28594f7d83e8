package com.galdenix.residential.presentation.device.viewmodel

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home network's device list (its screen is in no file: the view model is the start). */
@RunWith(RobolectricTestRunner::class)
class DeviceListViewModelTest {

    private val camera = "3c:22:fb:00:00:21"
    private lateinit var base: String

    @Before
    fun signIn() {
        val url = CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
        // With quarantine.enable set to true, the first test expects the camera among the
        // quarantined names and not in the device list.
        send("PUT", "devices/$camera", """{"name":"Door camera","networkId":"default","quarantine":{"enable":true}}""")
    }

    @After
    fun stop() = CloudStandIn.stop()

    private fun send(method: String, path: String, json: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(base + path).header("Authorization", CloudStandIn.signIn())
                .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheHomeDevicesAndForgetsOne() {
        val viewModel = AppComponentHolder.appComponent().viewModelFactory.create(DeviceListViewModel::class.java)

        // The list is expected after tab 0 is selected; the wait ends as soon as any device shows.
        viewModel.setSelectedTab(0)
        waitUntil { viewModel.viewState.value?.devices?.isNotEmpty() == true }

        val state = viewModel.viewState.value!!
        // Names are sorted before the comparison, so the order in which the view model lists them
        // does not matter.
        assertEquals(listOf("Ada's phone", "Laptop", "NAS"), state.devices.map { it.name }.sorted())
        assertEquals(listOf("Door camera"), state.quarantinedNames)

        viewModel.deleteDevice("f0:18:98:44:55:66")
        waitUntil { viewModel.viewState.value?.devices?.size == 2 }

        assertEquals(listOf("Ada's phone", "NAS"), viewModel.viewState.value!!.devices.map { it.name }.sorted())
        assertTrue(JsonParser.parseString(send("GET", "devices", null)).asJsonArray
            .none { it.asJsonObject.get("mac").asString == "f0:18:98:44:55:66" })
    }

    @Test
    fun theListABlockAndADeleteShowAnErrorWhenTheCloudCannotBeReached() {
        val viewModel = AppComponentHolder.appComponent().viewModelFactory.create(DeviceListViewModel::class.java)
        val errors = mutableListOf<Any>()
        viewModel.errors.observeForever { errors.add(it) }
        // The cloud's address stays, but nothing answers there.
        val url = CloudStandIn.url()!!
        CloudStandIn.stop()
        // The property is set after stop, so the app's next calls go to the old address and fail
        // to connect.
        System.setProperty(CloudStandIn.URL_PROPERTY, url)

        viewModel.setSelectedTab(0)
        // Each action waits for its own error before the next one starts, so each count belongs to
        // one action. waitUntil never fails on its own, so the final count does the checking.
        waitUntil { errors.size == 1 }
        viewModel.blockDevice(camera)
        waitUntil { errors.size == 2 }
        viewModel.deleteDevice(camera)
        waitUntil { errors.size == 3 }

        assertEquals(3, errors.size)
    }
}
