package com.galdenix.residential.data.device.datasource

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location's devices through the app's legacy device service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LegacyDeviceServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun readsOneDeviceByItsMacAddress() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        val service = component.residentialLegacyDeviceService

        // body() is null on a failed reply, so the !! ends the test here instead of at the
        // assertion.
        val device = service.device("A4:83:E7:11:22:33").execute().body()!!

        assertEquals("Ada's phone", device.nickname)
    }
}
