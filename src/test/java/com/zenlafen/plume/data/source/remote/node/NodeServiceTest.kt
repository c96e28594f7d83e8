/*
 * Reads one pod's details through NodeService and then deletes that pod, against CloudStandIn
 * started on the stubs home with a signed-in session. The detail answer is taken before the
 * delete, so it describes the pod as stored. CloudStandIn's stored nodes array then shows what the
 * delete did.
 */
package com.zenlafen.plume.data.source.remote.node

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.domain.entity.node.Node
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NodeServiceTest {

    private val customer = "5f1c0a9e2b7d4e0012345678"
    private val location = "5f1c0aa12b7d4e0012345679"

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun readsAPodsDetailsAndRemovesIt() {
        val service = CloudApiFactory(AppComponentHolder.appComponent().accountSession).create(NodeService::class.java)

        val second = service.getNodeDetails(customer, location, "AB12CD34F0").blockingGet()
        service.deleteNode(customer, location, "AB12CD34F0").blockingAwait()

        // An empty nickname falls back to the pod's default name; a pod with a path to the root is no gateway.
        assertEquals("Pod 2", second.name)
        assertEquals(Node.BackhaulType.WIFI, second.backhaulType)
        assertTrue(second.isConnected && !second.isGateway)
        // After the delete only the other pod's id is left in the stored home, so exactly the
        // requested node was removed.
        assertEquals(listOf("AB12CD34EF"), CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject["id"].asString })
    }
}
