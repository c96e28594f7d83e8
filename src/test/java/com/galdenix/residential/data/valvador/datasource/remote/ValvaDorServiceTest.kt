package com.galdenix.residential.data.valvador.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting a device's type through the app's service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ValvaDorServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun sendsTheClearedBrandAndModelAsNulls() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString

        val reply = component.residentialValvaDorService
            .updateValvaDor("a4:83:e7:11:22:33", DeviceTypeApiRequestModel("tv", null, null)).execute()

        assertTrue(reply.isSuccessful)
        // first throws if no device with this lower-case MAC is in the home, so the test fails
        // here.
        val device = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }
            .first { it.get("mac").asString == "a4:83:e7:11:22:33" }
        val customType = device.getAsJsonObject("customType")
        assertEquals("tv", customType.get("category").asString)
        // has() tells a JSON null apart from a missing key. A brand dropped from the request fails
        // this check, while a null that was sent passes it.
        assertTrue(customType.has("brand") && customType.get("brand").isJsonNull)
    }
}
