package locationcontrol

import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import session.AccountSession

/**
 * The current location kept as the signed-in session's location id (what the app's cloud calls
 * use), looked up in the user's [locations]. Whether the control mode was updated for it is kept
 * in memory.
 */
class SessionLocationControlStore(
    private val session: AccountSession,
    private val locations: LocationListStore,
) : LocationControlStore {

    private val currentId = MutableStateFlow(session.locationId)

    var isControlModeUpdated = false
        private set

    override suspend fun fetchCurrentLocation(): Flow<LocationDataModel?> =
        combine(currentId, locations.get()) { id, list -> list.firstOrNull { it.id == id } }

    override suspend fun renameLocation(locationName: String) {
        session.locationId = locationName
        currentId.value = locationName
    }

    override suspend fun fetchLocationEnabled(): Flow<Boolean> = currentId.map { !it.isNullOrEmpty() }

    override fun setControlModeUpdated(updated: Boolean) {
        isControlModeUpdated = updated
    }

    /** The session's location id may have been changed elsewhere in the app (a location switch): read it again. */
    override suspend fun refreshState() {
        currentId.value = session.locationId
    }
}
