/*
 * Clears a device owner's timeout by passing the query straight to DeviceOwnerTimeoutRepository.
 * The block body makes the result Unit whatever the repository call returns.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import timeoutcontract.DeviceOwnerTimeoutContract
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class ClearDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ClearDeviceOwnerTimeoutUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(
        query: DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery,
        scope: CoroutineScope
    ) {
        // Failures from the repository are not caught here, and the scope argument is unused.
        deviceOwnerTimeoutRepository.clearDeviceOwnerTimeout(query)
    }
}
