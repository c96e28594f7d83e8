/*
 * Builds location models from locally stored accounts and tracks which one is selected. Accounts
 * with a non-empty account id go through one of two mappers, chosen by whether the accounts source
 * reports having accounts. The two resulting lists are joined to list all locations and to pick a
 * default. The selected location lives in the control store: findCurrentLocation reads it, while
 * setLocation and setDefaultLocation write it.
 */
package com.galdenix.partner.bell.data.location.repository

import bellaccounts.BellAccountsLocalSource
import bellaccountsmapper.BellAccountsDataToLocationDomainModelMapper
import bellaccountsmapper.BellEntitledAccessAccountsDataMapper
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import locationmodel.LocationDomainModel
import locationprofile.LocationProfileProvider
import locationrepository.LocationRepository

class LocationSetupDataRepository(
    private val bellAccountsLocalSource: BellAccountsLocalSource,
    private val currentLocationSource: LocationControlStore,
    private val locationSource: LocationListStore,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val bellAccountsDataToLocationDomainModelMapper: BellAccountsDataToLocationDomainModelMapper,
   private val bellEntitledAccessAccountsDataMapper: BellEntitledAccessAccountsDataMapper,
    private val locationProfileProvider: LocationProfileProvider,
) : LocationRepository {

    /**
     * Maps every account, including those with an empty account id, and returns the first whose id
     * equals the stored current id. The stored id is fetched again for each candidate. If nothing
     * matches, first throws NoSuchElementException.
     */
    override suspend fun findCurrentLocation(): LocationDomainModel {
        return bellAccountsLocalSource.getBellAccounts()
            .map { bellAccountsDataToLocationDomainModelMapper.map(it) }
            .first {
                it.id == currentLocationSource.fetchCurrentLocation().firstOrNull()?.id
            }
    }

    override suspend fun setDefaultLocation() {
        // At most one of the two lists can be non-empty, so the first element comes from whichever
        // applies. When both are empty, the current profile is attached to the thrown exception.
        val domainModel = (getLocations() + getEntitledLocations()).firstOrNull()
        if(domainModel != null) {
            currentLocationSource.renameLocation(
                locationName = domainModel.id
            )
        } else {
            throw NoValidLocationDomainException(locationProfileProvider.getProfile())
        }
    }

    override suspend fun observeHasLocation(): Flow<Boolean> {
        return currentLocationSource.fetchLocationEnabled()
    }

    override suspend fun reset() {}

    /**
     * Returns a non-empty list only when hasBellAccounts is false. Accounts with an empty account
     * id are dropped before mapping.
     */
    suspend fun getLocations(): List<LocationDomainModel> {
        return if (bellAccountsLocalSource.hasBellAccounts()) {
            emptyList()
        } else {
            bellAccountsLocalSource.getBellAccounts().filter { it.accountId.isNotEmpty() }
                .map {
                    bellAccountsDataToLocationDomainModelMapper.map(it)
                }
        }
    }

    override suspend fun getLocationsOrEmpty(): List<LocationDomainModel> {
        return emptyList()
    }

    override suspend fun getAllLocations(): Collection<LocationDomainModel> {
        // Refreshes the list store first, although the returned models come from the accounts
        // source.
        locationSource.refreshLocations()
        return getLocations() + getEntitledLocations()
    }

    /**
     * Mirrors getLocations with the opposite condition: it fills only when hasBellAccounts is true
     * and uses the entitled-access mapper.
     */
    suspend fun getEntitledLocations(): List<LocationDomainModel> {
        return if (!bellAccountsLocalSource.hasBellAccounts()) {
            emptyList()
        } else {
            bellAccountsLocalSource.getBellAccounts().filter { it.accountId.isNotEmpty() }
                .map {
                    bellEntitledAccessAccountsDataMapper.map(it)
                }
        }
    }

    override suspend fun setLocation(locationName: String) {
        currentLocationSource.renameLocation(locationName)
        // Flags the control mode as updated only after the new name is stored.
        currentLocationSource.setControlModeUpdated(true)
    }
}
