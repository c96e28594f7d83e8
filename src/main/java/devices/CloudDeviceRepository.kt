/*
 * Each subscription reads the session's ids anew. A missing or empty id fails the Single, and the
 * service is then not called.
 */
package devices

import io.reactivex.Single
import session.AccountSession

/** Reads the devices of the session's location from the cloud. */
class CloudDeviceRepository(
    private val service: DeviceService,
    private val session: AccountSession,
) : DeviceRepository {

    override fun getDevices(): Single<List<Any>> = Single.defer {
        val userId = session.userId
        val locationId = session.locationId
        if (userId.isNullOrEmpty() || locationId.isNullOrEmpty()) {
            Single.error(IllegalStateException("No signed-in location"))
        } else {
            // The cast only retypes the service's JSON objects for the interface; each element
            // stays the object the service returned.
            service.getDevices(userId, locationId).map { it as List<Any> }
        }
    }
}
