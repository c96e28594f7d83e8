package timeoutmodel

import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery

/** Moves the end of [owner]'s running timeout one step later ([increment]) or earlier. */
data class ModifyDeviceOwnerTimeoutRequest(
    val owner: DeviceOwnerTimeoutQuery,
    val currentSeconds: Int,
    val increment: Boolean,
)
