/*
 * Implements the Unit-to-Unit use case above by forwarding each background execution to
 * EnableNetworkAwarenessRepository.enableNetworkAwareness, holding no state of its own.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import awarenessrepository.EnableNetworkAwarenessRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class DisableNetworkAwarenessUseCaseUseCaseImpl(
    private val enableNetworkAwarenessRepository: EnableNetworkAwarenessRepository,
    coroutineContextProvider: CoroutineContextProvider
) : DisableNetworkAwarenessUseCaseUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(parameters: Unit, coroutineScope: CoroutineScope) {
        // The Unit parameter and the scope are unused; the call's suspension and any exception it
        // throws pass straight to the caller.
        enableNetworkAwarenessRepository.enableNetworkAwareness()
    }

}
