/*
 * Keeps a cached, persisted list of locations built from locally stored Bell accounts, and
 * forwards rename, delete and create requests to a remote location service. allLocations maps each
 * account with a non-empty id into a location model, writes the list as JSON under LocationsKey,
 * and supplies the value for the location cache. refresh recomputes that list and also updates the
 * name of the current location from it. Every rename and delete, whether it succeeds or fails, and
 * each successful create end with refresh. initialize restores the stored JSON into the cache
 * before refreshing, and unInitialize clears the cache and its stored copy.
 */
package com.galdenix.partner.bell.data.location.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.location.datasource.remote.LocationService
import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.data.location.model.LocationDataModel
import bellaccount.BellAccountsLocalSource
import bellmapper.BellAccountInformationToLocationDataModelMapper
import locationcontrol.LocationsKey
import locationrequest.CreateLocationRequestDataModel
import locationrequest.UpdateLocationRequestDataModel
import bellmapper.LocationApiToDataMapper
import app.location.mapping2.CreateLocationApiMapper
import bellmapper.RenameLocationRequestDataToApiMapper
import app.location.mapping2.SummaryInputToModelMapper
import persistence.PrimitivePersistenceDataAccessor
import persistence.PersistenceKeys.PrimitivePersistenceKey
import locationcontrol.LocationListStore
import logging.loggedException
import diagnostics.logPersistenceFailure
import com.galdenix.wifi.data.location.model.LocationTypeDataModel.Owned
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BellLocationDataSource(
    private val locationCache: Cache<Collection<LocationDataModel>>,
    private val currentLocationCache: Cache<LocationDataModel?>,
    private val bellAccountsLocalSource: BellAccountsLocalSource,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val locationService: LocationService,
    private val locationApiToDataModelMapper: LocationApiToDataMapper,
    private val bellAccountInformationDataToLocationDataModelMapper: BellAccountInformationToLocationDataModelMapper,
    private val createLocationRequestDataToApiModelMapper: CreateLocationApiMapper,
    private val renameLocationRequestDataToApiMapper: RenameLocationRequestDataToApiMapper,
    // Accepted but not used by this data source.
    migrateLocationRequestDataToApiMapper: SummaryInputToModelMapper,
) : LocationListStore {

    /**
     * Order matters: the stored snapshot fills the cache first, so collectors see the last saved
     * list before refresh recomputes it.
     */
    override suspend fun initialize() {
        loadFromPersistence()
        refresh()
    }

    override suspend fun get(): Flow<Collection<LocationDataModel>> = locationCache.get { allLocations() }.flow

    override suspend fun refresh() {
        locationCache.update { allLocations() }
        // A null current location stays null. Otherwise its name is taken from the entry with the
        // same id in the freshly updated list, and the old name is kept when no entry matches.
        currentLocationCache.update { location ->
            location?.let {
                val remote = locations().firstOrNull { remoteLocation -> remoteLocation.id == it.id }
                it.copy(name = remote?.name ?: it.name)
            }
        }
    }

    private suspend fun allLocations(): Collection<LocationDataModel> {
        val locations = coroutineScope {
            listOf(
                async {
                    // The two branches test isAvailable in opposite ways. When both calls return
                    // the same value, exactly one branch yields the mapped accounts and the other
                    // an empty list, so flatten gives just that list. Accounts with an empty
                    // accountId are dropped before mapping.
                    if (bellAccountsLocalSource.isAvailable()) return@async emptyList<LocationDataModel>()
                    bellAccountsLocalSource.accounts().filter { it.accountId.isNotEmpty() }
                        .map { bellAccountInformationDataToLocationDataModelMapper.map(it) }
                },
                async {
                    if (bellAccountsLocalSource.isAvailable()) {
                        bellAccountsLocalSource.accounts().filter { it.accountId.isNotEmpty() }
                            .map { bellAccountInformationDataToLocationDataModelMapper.map(it) }
                    } else {
                        emptyList<LocationDataModel>()
                    }
                },
            ).awaitAll().flatten()
        }
        // Persists the merged list so it can be restored by loadFromPersistence.
        val key = LocationsKey.instance
        // The write happens before returning. An encoding failure is therefore logged and thrown
        // out of whichever cache call asked for the list.
        primitivePersistenceDataAccessor.store.putString(
            PrimitivePersistenceKey(key.key),
            try {
                Json.encodeToString<Collection<LocationDataModel>?>(locations)
            } catch (exception: Exception) {
                throw loggedException(primitivePersistenceDataAccessor.jsonCoder.logger, exception, exception)
            },
        )
        return locations
    }

    private suspend fun locations() = get().first()

    override suspend fun renameLocation(request: UpdateLocationRequestDataModel) {
        runCatching {
            renameLocationRequestDataToApiMapper.map(request)
        }.mapCatching { locationService.updateLocation(it) }
            .onFailure {
                refresh()
                // onFailure rethrows after the refresh, so getOrThrow is reached only on success.
                // An ErrorResponseApiException with code 404 becomes
                // LocationNotFoundDataException. Any other error, including one thrown by the
                // mapper, is rethrown unchanged.
                throw when (it) {
                    is ErrorResponseApiException -> when (it.code) {
                        404 -> LocationNotFoundDataException()
                        else -> it
                    }
                    else -> it
                }
            }.onSuccess {
                refresh()
            }.getOrThrow()
    }

    override suspend fun deleteLocation(locationId: String) {
        runCatching {
            locationService.deleteLocation(locationId)
        }.onFailure {
            refresh()
            // Same mapping as in renameLocation: after the list is refreshed, a 404 from the
            // service is reported as LocationNotFoundDataException.
            throw when (it) {
                is ErrorResponseApiException -> when (it.code) {
                    404 -> LocationNotFoundDataException()
                    else -> it
                }
                else -> it
            }
        }.onSuccess {
            refresh()
        }.getOrThrow()
    }

    /**
     * Unlike rename and delete, a failure in mapping or in the service call propagates with no
     * refresh. On success the created location is mapped as Owned and returned after the refresh.
     */
    override suspend fun createLocation(request: CreateLocationRequestDataModel): LocationDataModel =
        createLocationRequestDataToApiModelMapper.map(request).let {
            locationService.createLocation(it)
        }.let {
            locationApiToDataModelMapper
                .map(
                    LocationApiToDataMapper.Input(it, Owned)
                )
        }.also { refresh() }

    override suspend fun unInitialize() {
        locationCache.clear()
        // Removes the JSON written by allLocations, so a later loadFromPersistence falls back to
        // the key's default.
        primitivePersistenceDataAccessor.delete(LocationsKey.instance.key)
    }

    override suspend fun loadFromPersistence() {
        val key = LocationsKey.instance
        val storedJson = primitivePersistenceDataAccessor.store.getString(PrimitivePersistenceKey(key.key))
        // A decode error is logged by the coder's logger and wrapped, then caught again by the
        // outer handler. That handler reports it with the key and turns it into null. The elvis
        // then replaces that null, or a stored JSON null, with key.defaultValue.
        val locations = if (storedJson != null) {
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    // ignoreUnknownKeys lets stored JSON with extra fields still decode.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString<Collection<LocationDataModel>?>(storedJson)
                } catch (exception: Exception) {
                    jsonCoder.logger.error(exception)
                    throw JsonCoderDataException(exception)
                }
            } catch (exception: Exception) {
                logPersistenceFailure(
                    primitivePersistenceDataAccessor,
                    key.key,
                    "Retrieving object from persistence",
                    exception,
                )
                null
            } ?: key.defaultValue
        } else {
            key.defaultValue
        }
        // The cache is only updated when a non-null list was found, so a null default leaves the
        // current cache contents in place.
        locations?.let { stored -> locationCache.update { stored } }
    }
}
