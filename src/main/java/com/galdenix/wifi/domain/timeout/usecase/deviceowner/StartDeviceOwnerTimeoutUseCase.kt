/*
 * Contract for starting a device owner's timeout: a background use case that takes a
 * StartDeviceOwnerTimeoutRequest and returns the resulting DeviceOwnerTimeoutState.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import timeoutmodel.DeviceOwnerTimeoutState
import timeoutmodel.StartDeviceOwnerTimeoutRequest

abstract class StartDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<
    StartDeviceOwnerTimeoutRequest,
    DeviceOwnerTimeoutState>(coroutineContextProvider)
