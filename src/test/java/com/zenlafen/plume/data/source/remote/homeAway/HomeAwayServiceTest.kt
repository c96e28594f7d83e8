/*
 * Checks that HomeAwayService reads one location's arrival and departure events from CloudStandIn,
 * started on the stubs home with a signed-in session before each test.
 */
package com.zenlafen.plume.data.source.remote.homeAway

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeAwayServiceTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun readsWhenPeopleCameAndWent() {
        val service = CloudApiFactory(AppComponentHolder.appComponent().accountSession).create(HomeAwayService::class.java)

        val events = service.getEvents("5f1c0a9e2b7d4e0012345678", "5fb5752612603f7346d834b6").blockingGet()

        // Two events come back in stored order, a departure (atHome false) and then an arrival,
        // and the first one lists a single device MAC.
        assertEquals(listOf(false, true), events.map { it.atHome })
        assertEquals(listOf("a4:83:e7:11:22:33"), events.first().devices)
    }
}
