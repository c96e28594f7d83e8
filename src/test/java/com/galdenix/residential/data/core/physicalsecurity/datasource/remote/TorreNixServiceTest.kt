/*
 * Sends the component's security-events delete against CloudStandIn's default home. The customer
 * and location ids are taken from home() rather than written into the test, so the test follows
 * whatever the default home holds.
 */
package com.galdenix.residential.data.core.physicalsecurity.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clearing the security events through the app's service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class TorreNixServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun clearsTheSecurityEventsOfTheLocation() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString

        val reply = component.residentialTorreNixService.deleteSecurityEvents().execute()

        assertTrue(reply.isSuccessful)
        // single() passes only if signing in and setting the session recorded no request, so this
        // DELETE is the only call. The ids in the middle of the path come from the default home.
        assertTrue(CloudStandIn.received().single().let { it.startsWith("DELETE Customers/") && it.endsWith("/securityPolicy/events") })
    }
}
