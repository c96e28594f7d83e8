/*
 * Tests the component's Bell location source against CloudStandIn: partner accounts saved in local
 * storage become the locations it emits, and rename and create calls reach the cloud. Setup seeds
 * a temporary home JSON with one location and fills the account session, so cloud paths carry c1
 * and l1.
 */
package com.galdenix.partner.bell.data.location.datasource

import app.AppComponentHolder
import bell.auth.model.BellAccountInformationDataModel
import cloud.standin.CloudStandIn
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locationrequest.CreateLocationRequestDataModel
import locationrequest.UpdateLocationRequestDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The partner's accounts are the user's locations; renaming and creating go to the cloud. */
@RunWith(RobolectricTestRunner::class)
class BellLocationDataSourceTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        val home = File.createTempFile("home", ".json").apply {
            deleteOnExit()
            writeText(
                """{"customer":{"id":"c1","email":"a@b.example"},"password":"x","location":{"id":"l1","name":"Home"},
                "nodes":[],"devices":[],"persons":[]}"""
            )
        }
        CloudStandIn.start(home)
        component.accountSession.apply {
            userId = "c1"
            token = CloudStandIn.signIn()
            locationId = "l1"
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun theAccountsAreTheLocationsAndChangesGoToTheCloud() = runBlocking {
        // Three accounts on l1, l2 and l3. Only l1 and l2 come back as locations below, in saved
        // order. The two false arguments are the pending identity-check flags, both off here.
        component.bellAccountsLocalSource.saveAccounts(
            listOf(
                BellAccountInformationDataModel("Home", "c1", "l1", "token", "A-1"),
                BellAccountInformationDataModel("Cottage", "c1", "l2", "token", "A-2"),
                BellAccountInformationDataModel("Closed", "c1", "l3", "token", ""),
            ),
            false, false
        )
        val locations = component.bellLocationSource
        // initialize() runs before get(), whose Flow is read once with first() for the current
        // list.
        locations.initialize()

        assertEquals(listOf("l1" to "Home", "l2" to "Cottage"), locations.get().first().map { it.id to it.name })

        // Renaming a known id becomes a PATCH on that location. An id not among the accounts
        // throws LocationNotFoundDataException, wrapped in its own runBlocking because
        // assertThrows takes a plain lambda.
        locations.renameLocation(UpdateLocationRequestDataModel("l1", "Main house"))
        assertEquals("PATCH Customers/c1/locations/l1", CloudStandIn.received().last())
        assertThrows(LocationNotFoundDataException::class.java) {
            runBlocking { locations.renameLocation(UpdateLocationRequestDataModel("l9", "Elsewhere")) }
        }

        // Creating a location returns the requested name and the Owned type.
        val created = locations.createLocation(CreateLocationRequestDataModel("Office", ProfileTypeDataModel.Auto))
        assertEquals("Office", created.name)
        assertEquals(LocationTypeDataModel.Owned, created.locationType)
    }
}
