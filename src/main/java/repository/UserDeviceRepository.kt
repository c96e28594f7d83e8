package repository

/** Loads the location's devices from the cloud into the local cache and calls back when done. */
interface UserDeviceRepository {
    fun getUserDevices(callback: () -> Unit)
}
