/*
 * Declares suspend operations on the timeout of the whole location or of one person, chosen by
 * DeviceOwnerTimeoutQuery; start and modify answer the new state, while clear answers nothing, so
 * a caller must read the state again.
 */
package timeoutrepository

import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery
import timeoutmodel.DeviceOwnerTimeoutState
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest
import timeoutmodel.StartDeviceOwnerTimeoutRequest

/** Reads and changes the timeout of a person or of the whole location. */
interface DeviceOwnerTimeoutRepository {
    suspend fun getDeviceOwnerTimeoutState(query: DeviceOwnerTimeoutQuery): DeviceOwnerTimeoutState
    suspend fun startDeviceOwnerTimeout(request: StartDeviceOwnerTimeoutRequest): DeviceOwnerTimeoutState
    suspend fun modifyDeviceOwnerTimeout(request: ModifyDeviceOwnerTimeoutRequest): DeviceOwnerTimeoutState
    suspend fun clearDeviceOwnerTimeout(query: DeviceOwnerTimeoutQuery)
}
