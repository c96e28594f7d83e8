/*
 * Calls the component's Retrofit app-time service synchronously against CloudStandIn, seeded with
 * one person whose app time is on. Customer id, token and location id are set on the account
 * session before the service is used; the recorded request path carries c1 and l1.
 */
package com.galdenix.residential.data.apptime.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.data.apptime.model.AppTimeStatsRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A person's app time through the app's app-time service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTimeServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun readsThePersonsAppTimeAndPatchesIt() {
        val home = File.createTempFile("home", ".json").apply {
            deleteOnExit()
            writeText(
                """{"customer":{"id":"c1","email":"a@b.example"},"password":"x","location":{"id":"l1"},
                "persons":[{"id":"p1","nickname":"Ada","appTime":true}]}"""
            )
        }
        CloudStandIn.start(home)
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = "c1"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "l1"
        val service = component.residentialAppTimeService

        // execute() runs the call on this thread. body() is non-null only for a successful reply,
        // hence the !!.
        val state = service.getPersonState("p1").execute().body()!!
        // Turning app time off is sent as a PATCH. Only the reply's success and the recorded path
        // are checked, not the stored value.
        val set = service.setPersonState("p1", AppTimeStatsRequest(enable = false)).execute()

        assertEquals(true, state.appTime)
        assertTrue(set.isSuccessful)
        assertTrue("PATCH Customers/c1/locations/l1/persons/p1/appTime" in CloudStandIn.received())
    }
}
