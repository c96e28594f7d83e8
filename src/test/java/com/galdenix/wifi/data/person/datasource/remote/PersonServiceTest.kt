/*
 * Exercises the component's PersonService against CloudStandIn, started from a minimal home with
 * one customer, one location and one person. setUp writes that home, starts CloudStandIn and signs
 * the session in as c1 at l1 before taking the service, and tearDown stops CloudStandIn. One test
 * creates people and lists them. The other checks that a delete with an empty reply fails, and
 * that it is sent only once.
 */
package com.galdenix.wifi.data.person.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import com.galdenix.wifi.data.person.model.PersonWithName
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import yl.DeletePersonRequest
import java.io.File

/** The people of the location through the app's person service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonServiceTest {

    private lateinit var service: PersonService

    @Before
    fun setUp() {
        val home = File.createTempFile("home", ".json").apply {
            deleteOnExit()
            // The home holds one person, Ada, an admin with one device, whose fields the first
            // test reads back.
            writeText(
                """{"customer":{"id":"c1","email":"a@b.example"},"password":"x","location":{"id":"l1","name":"Home"},
                "nodes":[],"devices":[],
                "persons":[{"id":"p1","nickname":"Ada","imageId":"1","profile":{"type":"adult"},
                "permission":{"accessType":"admin","accountStatus":"active"},"devices":[{"mac":"a4:83:e7:11:22:33"}]}]}"""
            )
        }
        CloudStandIn.start(home)
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = "c1"
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = "l1"
        service = component.personService
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun createsAPersonAndReadsThePeopleOfTheLocation() = runBlocking {
        val created = service.createPersonWithName(PersonWithName(nickname = "Bo"))

        val people = service.getPeople()

        assertNotNull(created.id)
        // The list puts the existing person before the one just created.
        assertEquals(listOf("Ada", "Bo"), people.map { it.nickname })
        assertEquals(PersonAccessRightsApiModel.AccessType.ADMIN, people[0].accountAccess.accessType)
        assertEquals(listOf("a4:83:e7:11:22:33"), people[0].devices.map { it.macAddress })
    }

    @Test
    fun aReplyWithoutBodyIsNotSentAgain() {
        // deletePerson throws IllegalArgumentException when the reply has no body, and runBlocking
        // passes the exception out to assertThrows.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { service.deletePerson(DeletePersonRequest("p1", blockUnassignedDevices = false)) }
        }

        // Exactly one DELETE reached CloudStandIn, so the failed call was not sent again.
        assertEquals(1, CloudStandIn.received().count { it.startsWith("DELETE") })
    }
}
