/*
 * Answers a timeout state query by returning the repository's DeviceOwnerTimeoutState for that
 * query unchanged.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import timeoutcontract.DeviceOwnerTimeoutContract
import timeoutmodel.DeviceOwnerTimeoutState
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class GetDeviceOwnerTimeoutStateUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetDeviceOwnerTimeoutStateUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(
        query: DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery,
        scope: CoroutineScope
    ): DeviceOwnerTimeoutState {
        // Nothing is cached or mapped, so each execution reads the repository again. Repository
        // errors propagate to the base use case, and the scope argument is unused.
        return deviceOwnerTimeoutRepository.getDeviceOwnerTimeoutState(query)
    }
}
