package locationrepository

import kotlinx.coroutines.flow.Flow
import locationmodel.LocationDomainModel

/** The user's locations as the sign-in and set-up see them: which exist, which is current, and choosing one. */
interface LocationRepository {

    suspend fun findCurrentLocation(): LocationDomainModel

    /** Makes the first location the current one; none at all is an error. */
    suspend fun setDefaultLocation()

    suspend fun observeHasLocation(): Flow<Boolean>

    suspend fun reset()

    suspend fun getLocationsOrEmpty(): List<LocationDomainModel>

    suspend fun getAllLocations(): Collection<LocationDomainModel>

    suspend fun setLocation(locationName: String)
}
