/*
 * Serves location requests from two local stores and a remote source. List reads take one snapshot
 * from the location list store with `first()`, filter it by location type and by the data-level
 * profile type mapped from the current profile, and map each entry to a domain `Location`. Writes
 * go to the list store, and selection changes go to the control store that holds the current
 * location id. Several reads call `clear` on the list store before observing it.
 * `setDefaultLocation` and `allLocations` turn empty or mismatched results into domain exceptions.
 */
package com.galdenix.wifi.data.location.repository

import analytics.LocationIdEvent
import authentication.AuthenticationTokenLocalSource
import cloudconfiguration.CloudConfigurationAccessor
import cloudconfigurationkey.IncorrectProfileConfig
import cloudconfigurationkey.SecondaryAuthenticationConfig
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.extension.zip5
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.domain.location.exception.LocationNotFoundDomainException
import com.galdenix.wifi.domain.location.model.IncorrectProfileLocationDomainException
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import locationinput.RenameLocationInput
import locationmodel.CreateLocationRequest
import locationmodel.Location
import locationmodel.ManagedLocationAccessToken
import locationmodel.ProfileType
import locationrepository.CurrentLocationRepository
import locationrepository.LocationAccessRepository
import locationrepository.LocationRepository
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import logging.Logger
import app.location.mapping2.CreateLocationInputMapper
import app.location.mapping2.DomainLocationMapper
import app.location.mapping2.LocationControlModeDataToDomainMapper
import app.location.mapping2.LocationDataToDomainMapper
import app.location.mapping2.ProfileTypeDataToWifiMapper
import app.location.mapping2.ProfileTypeDomainToDataMapper
import persistence.PersistenceKey
import persistence.PrimitivePersistenceAccessor
import profile.LocationProfileProvider
import protection.OutsideHomeProtectionService
import app.supplier.ValueProvider

/**
 * Implements the current-location, location-list and access-token repository contracts in one
 * class, so the same two stores back all three.
 */
class LocationDataRepository(
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val locationRemoteDataSource: LocationRemoteDataSource,
    private val locationDataToDomainModelMapper: LocationDataToDomainMapper,
    private val currentLocationSource: LocationControlStore,
    private val locationSource: LocationListStore,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val renameLocationRequestDomainToDataMapper: ProfileTypeDataToWifiMapper,
    private val createLocationRequestDomainToDataModelMapper: CreateLocationInputMapper,
    private val managedLocationTokenDataToDomainMapper: DomainLocationMapper,
    private val locationProfileProvider: LocationProfileProvider,
    private val profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
    private val secondaryAuthenticationTokenSource: ValueProvider,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val logger: Logger,
    private val coroutineContextProvider: CoroutineContextProvider,
) : CurrentLocationRepository, LocationRepository, LocationAccessRepository {

    private val flushTarget: OutsideHomeProtectionService? = null

    /**
     * Reads one snapshot rather than collecting, so later store changes are not reflected, and
     * keeps Managed entries without any profile filter.
     */
    suspend fun managedLocations(): List<Location> =
        locationSource.observe().first()
            .filter { it.type == LocationTypeDataModel.Managed }
            .map(locationDataToDomainModelMapper::map)

    /**
     * Owned entries must also match the current profile, e.g. with profile Alternate an Owned
     * entry tagged with the other profile type is dropped.
     */
    suspend fun ownedLocations(): List<Location> =
        locationSource.observe().first()
            .filter { it.type == LocationTypeDataModel.Owned }
            .filter { it.profileType == profileTypeDomainToDataModelMapper.toDataModel(locationProfileProvider.get()) }
            .map(locationDataToDomainModelMapper::map)


    override suspend fun createLocation(request: CreateLocationRequest): Location {
        // The mapper gets the request plus the mapped profile type, so the new location is tagged
        // with the current profile.
        val input = createLocationRequestDomainToDataModelMapper.toDataModel(
            CreateLocationInputMapper.Input(
                request,
                profileTypeDomainToDataModelMapper.toDataModel(locationProfileProvider.get()),
            )
        )
        // The added location is made current before it is mapped, so callers receive a location
        // that is already selected.
        return locationSource.addLocation(input)
            .also {
                currentLocationSource.setCurrentLocationId(it.id)
            }.let(locationDataToDomainModelMapper::map)
    }

    override suspend fun invalidLocations(): Collection<Location> {
        // The list store is cleared before observing, and the result keeps only entries whose
        // profile type differs from the current profile.
        locationSource.clear()
        return locationSource.observe()
            .first()
            .filter { it.profileType != profileTypeDomainToDataModelMapper.toDataModel(locationProfileProvider.get()) }
            .map(locationDataToDomainModelMapper::map)
    }

    override suspend fun setLocation(locationId: String) {
        // When no stored location has this id, `orEmpty` supplies the value passed to
        // `setCurrentLocationId`.
        currentLocationSource.setCurrentLocationId(
            locationSource.observe().first()
                .firstOrNull { it.id == locationId }?.id.orEmpty()
        )
        // The control mode is flagged as updated after every call, whether or not the id matched.
        currentLocationSource.setControlModeUpdated(true)
        globalAnalyticsReporter().track(LocationIdEvent("locationId".take(24) to locationId))
        // The secondary token is requested only when the cloud flag is on and a token is already
        // persisted.
        if (cloudConfigurationAccessor.getBoolean(SecondaryAuthenticationConfig) &&
            primitivePersistenceAccessor.get(PersistenceKey.SecondaryAuthenticationToken) != null
        ) {
            secondaryAuthenticationTokenSource.provide()
        }
    }

    /**
     * Owned locations are listed first, so any owned location of the current profile wins over a
     * managed one; if both lists are empty, `NoValidLocationDomainException` is thrown with the
     * current profile.
     */
    override suspend fun setDefaultLocation() =
        (ownedLocations() + managedLocations()).firstOrNull()?.let {
            currentLocationSource.setCurrentLocationId(it.id)
        } ?: throw NoValidLocationDomainException(locationProfileProvider.get())

    override suspend fun isRemoteReachable(): Boolean = locationRemoteDataSource.locationService.isReachable()

    override suspend fun clearCurrentLocation() =
        currentLocationSource.clear()

    /**
     * `!!` throws when no current location is stored, unlike `getCurrentLocation`, which skips
     * nulls.
     */
    override suspend fun currentLocation(): Location =
        locationDataToDomainModelMapper.map(currentLocationSource.observe().first()!!)

    override suspend fun isCurrentLocationValid(): Boolean =
        currentLocationSource.isLocationEnabled()

    /**
     * Falls back through `orEmpty` when the control store has no current location.
     */
    override suspend fun currentLocationId(): String =
        currentLocationSource.observe().first()?.id.orEmpty()

    override suspend fun renameLocation(request: RenameLocationInput) {
        try {
            // Data-layer not-found errors are rethrown as the domain exception, so callers only
            // handle domain types.
            locationSource.updateLocation(renameLocationRequestDomainToDataMapper.toDataModel(request))
        } catch (error: LocationNotFoundDataException) {
            throw LocationNotFoundDomainException()
        }
    }

    override suspend fun managedLocationAccessToken(id: String): ManagedLocationAccessToken =
        managedLocationTokenDataToDomainMapper.map(locationRemoteDataSource.getAccessToken(id))

    override suspend fun setFullControlMode() {
        // The list store is cleared only after the remote call returns; if that call throws, the
        // store is left untouched.
        locationRemoteDataSource.locationService.enableFullControlMode()
        locationSource.clear()
    }

    override suspend fun controlMode(): LocationControlModeDomainModel =
        locationControlModeDataToDomainMapper.map(locationRemoteDataSource.getControlMode())

    /**
     * Emits on each current-location change; null emissions are dropped, so collectors wait until
     * a location is set.
     */
    override suspend fun getCurrentLocation(): Flow<Location> =
        currentLocationSource.observe()
            .map { it?.let(locationDataToDomainModelMapper::map) }
            .filterNotNull()

    override suspend fun observeHasCurrentLocation(): Flow<Boolean> =
        currentLocationSource.hasCurrentLocation()

    override suspend fun flushPendingChanges() {
        // The safe call makes this a no-op whenever `flushTarget` is null.
        flushTarget?.flush()
    }

    override suspend fun allLocations(): Collection<Location> {
        // Clears the list store, then reads one snapshot and resolves the profile once so all four
        // checks use the same value.
        locationSource.clear()
        return locationSource.observe().first().run {
            val locationProfileType = locationProfileProvider.get()
            // `zip5` runs the four lambdas through the context provider and passes their results,
            // in order, to the final block.
            coroutineContextProvider.zip5(
                { isEmpty() },
                { none { it.profileType == profileTypeDomainToDataModelMapper.toDataModel(locationProfileType) } },
                {
                    this.filter { it.type == LocationTypeDataModel.Owned }
                        .filter { it.profileType == profileTypeDomainToDataModelMapper.toDataModel(locationProfileType) }
                        .map(locationDataToDomainModelMapper::map)
                },
                {
                    this.filter { it.type == LocationTypeDataModel.Managed }
                        .filter { it.profileType == profileTypeDomainToDataModelMapper.toDataModel(locationProfileType) }
                        .map(locationDataToDomainModelMapper::map)
                },
            ) { hasNoLocations, hasNoProfileLocations, ownedLocations, managedLocations ->
                if (hasNoLocations) {
                    // An empty snapshot means there is no location of any profile.
                    throw NoValidLocationDomainException(locationProfileType)
                }
                // Locations exist but none match the profile; the auth token is cleared and the
                // exception names the other profile, e.g. current Default yields Alternate.
                if (hasNoProfileLocations) {
                    authenticationTokenLocalSource.clear()
                    // The locations belong to the other profile type
                    throw IncorrectProfileLocationDomainException(
                        cloudConfigurationAccessor.getString(IncorrectProfileConfig),
                        when (locationProfileType) {
                            ProfileType.Default -> ProfileType.Alternate
                            ProfileType.Alternate -> ProfileType.Default
                        },
                    )
                }
                // Owned locations come before managed ones in the returned collection.
                ownedLocations + managedLocations
            }
        }
    }
}
