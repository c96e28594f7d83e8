package locationcontrol

import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The user's current location: which of the locations the app works on, chosen by its id, and
 * whether one is chosen. Its fetches suspend, so call them from a coroutine.
 */
interface LocationControlStore {

    suspend fun fetchCurrentLocation(): Flow<LocationDataModel?>

    /** The current location, under the name the settings read it by. */
    suspend fun observe(): Flow<LocationDataModel?> = fetchCurrentLocation()

    /** Makes the location of this id the current one (the callers pass the id as the name). */
    suspend fun renameLocation(locationName: String)

    suspend fun fetchLocationEnabled(): Flow<Boolean>

    fun setControlModeUpdated(updated: Boolean)

    /** The current location, under the name the partner repository reads it by. */
    suspend fun fetchLocation(): Flow<LocationDataModel?> = fetchCurrentLocation()

    /** Reads again which location is the current one. */
    suspend fun refreshState()
}
