/*
 * Contract for clearing a device owner's timeout: a background use case keyed by a
 * DeviceOwnerTimeoutQuery that returns no result.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import timeoutcontract.DeviceOwnerTimeoutContract

abstract class ClearDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery, Unit>(
    coroutineContextProvider
)
