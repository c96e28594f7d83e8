/*
 * Runs RoomService against the CloudStandIn server, started from the stub home file before each
 * test and stopped after it, through a create, rename, read and delete sequence. The session's
 * user, token and location feed CloudApiFactory.createForLocation. The recorded DELETE line shows
 * that its requests put the customer and location ids into the path.
 */
package com.zenlafen.plume.data.room.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.domain.entity.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoomServiceTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun createsRenamesAndDeletesARoom() {
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = "5f1c0a9e2b7d4e0012345678"
        session.token = CloudStandIn.signIn()
        session.locationId = "5f1c0aa12b7d4e0012345679"
        val service = CloudApiFactory(session).createForLocation(RoomService::class.java)

        // The room the cloud returns supplies the id used by the later update and delete.
        val room = service.create(Room(id = "r-1", name = "Office", devices = listOf("f0:18:98:44:55:66"))).blockingGet()
        service.update(room.id, room.copy(name = "Study")).blockingAwait()
        // single() requires exactly one room at the location after the create, so the home file
        // must start with no rooms there.
        val named = service.get().blockingGet().single().name
        // The delete is the last request before the assertions, so received().last() is that
        // DELETE.
        service.delete(room.id).blockingAwait()

        assertEquals("Study", named)
        // The room's id goes into the DELETE path, not the query.
        assertEquals("DELETE Customers/5f1c0a9e2b7d4e0012345678/locations/5f1c0aa12b7d4e0012345679/rooms/r-1", CloudStandIn.received().last())
        assertEquals(emptyList<Room>(), service.get().blockingGet())
    }
}
