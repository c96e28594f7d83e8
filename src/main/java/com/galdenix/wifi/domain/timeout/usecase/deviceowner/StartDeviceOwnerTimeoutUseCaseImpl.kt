/*
 * Starts a device owner's timeout by handing each request to
 * DeviceOwnerTimeoutRepository.startDeviceOwnerTimeout and returning its state.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import timeoutmodel.StartDeviceOwnerTimeoutRequest
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class StartDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : StartDeviceOwnerTimeoutUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The expression body returns the repository's result directly, which must be a
     * DeviceOwnerTimeoutState to match the contract. Errors are not caught, and the scope is
     * unused.
     */
    override suspend fun executeInBackground(
        request: StartDeviceOwnerTimeoutRequest,
        scope: CoroutineScope
    ) = deviceOwnerTimeoutRepository.startDeviceOwnerTimeout(request)
}
