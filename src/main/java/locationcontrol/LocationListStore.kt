package locationcontrol

import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import locationrequest.CreateLocationRequestDataModel
import locationrequest.UpdateLocationRequestDataModel

/**
 * Holds the whole collection of the user's locations: kept on the phone between runs, refreshed
 * from where they come from, and changed through the cloud. Every member suspends, so call them
 * from a coroutine.
 */
interface LocationListStore {

    /** Restores the kept list, then refreshes it. */
    suspend fun initialize()

    suspend fun get(): Flow<Collection<LocationDataModel>>

    suspend fun refresh()

    suspend fun renameLocation(request: UpdateLocationRequestDataModel)

    suspend fun deleteLocation(locationId: String)

    suspend fun createLocation(request: CreateLocationRequestDataModel): LocationDataModel

    /** Forgets the list (e.g. on sign-out). */
    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    /** The list, under the name the settings read it by. */
    suspend fun observe(): Flow<Collection<LocationDataModel>> = get()

    /** A refresh, under the name the location set-up calls it by. */
    suspend fun refreshLocations() = refresh()
}
