/*
 * Exercises the component's location control-mode service against CloudStandIn, seeded from a
 * temporary home JSON whose control mode starts as MONITOR. signIn fills the account session with
 * the customer id, a token from CloudStandIn and the location id. Those ids appear in the recorded
 * PUT path, which shows the service builds its requests from the session.
 */
package com.galdenix.partner.bell.data.location

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.data.location.LocationControlApiModel.LocationControlModeApiModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A location's control mode read and set to full through the app's control-mode service. */
@RunWith(RobolectricTestRunner::class)
class BellLocationControlModeDataServiceTest {

    @Before
    fun signIn() {
        val home = File.createTempFile("home", ".json").apply {
            deleteOnExit()
            writeText(
                """{"customer":{"id":"c1","email":"a@b.example"},"password":"x","location":{"id":"l1","name":"Home"},
                "nodes":[],"devices":[],"persons":[],"controlMode":{"mode":"MONITOR"}}"""
            )
        }
        CloudStandIn.start(home)
        AppComponentHolder.appComponent().accountSession.apply {
            userId = "c1"
            token = CloudStandIn.signIn()
            locationId = "l1"
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun readsTheModeThenTakesFullControl() = runBlocking {
        val service = AppComponentHolder.appComponent().locationControlModeDataService

        val before = service.getControlMode()
        val after = service.setFullControlMode()

        assertEquals(LocationControlModeApiModel.MONITOR, before.mode)
        assertEquals(LocationControlModeApiModel.FULL, after.mode)
        // received() lists calls as method plus path with the newest last, so this checks that the
        // set was a PUT on the location's controlMode.
        assertEquals("PUT Customers/c1/locations/l1/controlMode", CloudStandIn.received().last())
    }

    @Test
    fun aFailedReadFallsBackToTheDefaultMode() = runBlocking {
        val service = AppComponentHolder.appComponent().locationControlModeDataService
        // With the cloud stopped before the call, the read fails and the service answers FULL
        // instead of throwing.
        CloudStandIn.stop()

        assertEquals(LocationControlModeApiModel.FULL, service.getControlMode().mode)
    }
}
