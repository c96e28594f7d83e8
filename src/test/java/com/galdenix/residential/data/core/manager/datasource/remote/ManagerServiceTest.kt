/*
 * Calls the component's manager service synchronously against CloudStandIn, seeded with one
 * pending read-only manager for location l1. The session's customer id, token and location id are
 * set before use. The list call and the resend call then run in order on the test thread.
 */
package com.galdenix.residential.data.core.manager.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerAccessTypeApiModel
import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerStatusApiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The location's managers through the app's manager service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ManagerServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun listsTheManagersAndResendsAnInvite() {
        val home = File.createTempFile("home", ".json").apply {
            deleteOnExit()
            writeText(
                """{"customer":{"id":"c1","email":"a@b.example"},"password":"x","location":{"id":"l1"},
                "managers":[{"accessId":"a1","managerId":"m1","name":"Bo","email":"bo@b.example","accessType":"readonly",
                "status":"pending","createdAt":"2026-01-01T00:00:00.000Z","locationId":"l1"}]}"""
            )
        }
        CloudStandIn.start(home)
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = "c1"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "l1"
        val service = component.residentialManagerService

        // The JSON values readonly and pending come back as READ_ONLY and PENDING in the API model
        // enums.
        val managers = service.managerList().execute().body()!!
        // Resending uses the managerId m1, not the accessId a1, as the recorded path below shows.
        val resent = service.resendInvite("m1").execute()

        assertEquals(ManagerAccessTypeApiModel.READ_ONLY, managers.single().accessType)
        assertEquals(ManagerStatusApiModel.PENDING, managers.single().status)
        assertTrue(resent.isSuccessful)
        assertTrue("POST Customers/c1/locations/l1/managers/m1/resendInvite" in CloudStandIn.received())
    }
}
