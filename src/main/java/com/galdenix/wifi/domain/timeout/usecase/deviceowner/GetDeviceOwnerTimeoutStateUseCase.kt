/*
 * Contract for reading a device owner's timeout: a background use case that turns a
 * DeviceOwnerTimeoutQuery into a DeviceOwnerTimeoutState.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import timeoutcontract.DeviceOwnerTimeoutContract
import timeoutmodel.DeviceOwnerTimeoutState

abstract class GetDeviceOwnerTimeoutStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery, DeviceOwnerTimeoutState>(
    coroutineContextProvider
)
