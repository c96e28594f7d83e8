/*
 * Tests the component's Bell location setup repository against CloudStandIn, with locally saved
 * partner accounts as the source of locations. setDefaultLocation writes the first account's
 * location id into the account session, and setLocation switches to another one.
 * findCurrentLocation and the account-locations settings repository then reflect whichever
 * location is current.
 */
package com.galdenix.partner.bell.data.location.repository

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import bell.auth.model.BellAccountInformationDataModel
import com.galdenix.wifi.domain.location.model.LocationTypeDomainModel
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the partner's sign-in, the first account's location becomes the current one; another may be chosen. */
@RunWith(RobolectricTestRunner::class)
class LocationSetupDataRepositoryTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun theFirstAccountBecomesTheCurrentLocation() = runBlocking {
        // Cleared first, so the location id can only come from setDefaultLocation picking the
        // first account.
        component.accountSession.locationId = null
        component.bellAccountsLocalSource.saveAccounts(
            listOf(
                BellAccountInformationDataModel("Home", "c1", "l1", "token", "A-1"),
                BellAccountInformationDataModel("Cottage", "c1", "l2", "token", "A-2"),
            ),
            false, false
        )
        val repository = component.bellLocationSetupRepository

        repository.setDefaultLocation()
        assertEquals("l1", component.accountSession.locationId)
        assertEquals("Home", repository.findCurrentLocation().name)

        repository.setLocation("l2")
        assertEquals("Cottage", repository.findCurrentLocation().name)
        // Every location here is typed Owned, checked on the first one.
        assertEquals(LocationTypeDomainModel.Owned, repository.getAllLocations().first().type)

        // The settings split the accounts into the current location and the rest. After switching
        // to l2, Cottage is current and only Home remains among the others.
        val settings = component.bellAccountLocationsSettingsRepository.settings()
        assertEquals("Cottage", settings.currentLocationDetails.locationName)
        assertEquals(listOf("Home"), settings.otherLocationDetailsList.map { it.locationName })
    }

    @Test
    fun noAccountIsNoValidLocation() {
        // This test saves no accounts, so there is no location to pick and setDefaultLocation
        // throws.
        assertThrows(NoValidLocationDomainException::class.java) {
            runBlocking { component.bellLocationSetupRepository.setDefaultLocation() }
        }
    }
}
