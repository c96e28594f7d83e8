/*
 * Contract for changing a device owner's timeout: a background use case that takes a
 * ModifyDeviceOwnerTimeoutRequest and returns the resulting DeviceOwnerTimeoutState.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import timeoutmodel.DeviceOwnerTimeoutState
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest

abstract class ModifyDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<
    ModifyDeviceOwnerTimeoutRequest,
    DeviceOwnerTimeoutState>(coroutineContextProvider)
