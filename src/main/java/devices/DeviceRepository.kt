package devices

import io.reactivex.Single

/** The devices of the current location, as the cloud knows them. */
interface DeviceRepository {
    fun getDevices(): Single<List<Any>>
}
