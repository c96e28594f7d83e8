package com.galdenix.common.data.remote.service

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.data.core.model.NodeClaimRequestApiModel
import com.galdenix.common.data.model.PutPodRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Claiming, listing and renaming the location's nodes through the app's node service. */
@RunWith(RobolectricTestRunner::class)
class LocationNodeServiceTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.apply {
            userId = "5f1c0a9e2b7d4e0012345678"
            token = CloudStandIn.signIn()
            locationId = "5f1c0aa12b7d4e0012345679"
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun claimsANodeByItsSerialNumber() {
        val service = AppComponentHolder.appComponent().nodeService

        // The claim answers with a single value, so blockingGet waits for it.
        val claimed = service.claim(NodeClaimRequestApiModel(serialNumber = "CD56EF78AB")).blockingGet()

        assertEquals(listOf("CD56EF78AB"), claimed.claimed.map { it.id })
        // The fixture's two nodes plus the one just claimed.
        assertEquals(3, service.nodes().execute().body()!!.nodes.size)
    }

    @Test
    fun renamesANode() {
        val service = AppComponentHolder.appComponent().nodeService

        val renamed = service.putPodName("AB12CD34F0", PutPodRequest("Kitchen")).execute().body()!!

        assertEquals("AB12CD34F0", renamed.id)
        assertEquals("Kitchen", CloudStandIn.home().getAsJsonArray("nodes")[1].asJsonObject["nickname"].asString)
    }
}
