package timeoutmodel

import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery

/** Starts a timeout for [owner]: for [durationSeconds], or until cleared when that is null. */
data class StartDeviceOwnerTimeoutRequest(
    val owner: DeviceOwnerTimeoutQuery,
    val durationSeconds: Int?,
)
