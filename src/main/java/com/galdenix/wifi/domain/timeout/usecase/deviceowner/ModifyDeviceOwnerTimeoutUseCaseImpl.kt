/*
 * Changes a device owner's timeout by handing each request to
 * DeviceOwnerTimeoutRepository.modifyDeviceOwnerTimeout and returning its state.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class ModifyDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ModifyDeviceOwnerTimeoutUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The expression body returns the repository's result directly, which must be a
     * DeviceOwnerTimeoutState to match the contract. Errors are not caught, and the scope is
     * unused.
     */
    override suspend fun executeInBackground(
        request: ModifyDeviceOwnerTimeoutRequest,
        scope: CoroutineScope
    ) = deviceOwnerTimeoutRepository.modifyDeviceOwnerTimeout(request)
}
