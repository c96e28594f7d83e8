/*
 * Implements the Unit-to-Unit use case by calling
 * EnableNetworkAwarenessUnconditionallyRepository.enableNetworkAwarenessUnconditionally on each
 * execution; no check or state sits in this class.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import awarenessrepository.EnableNetworkAwarenessUnconditionallyRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class EnableNetworkAwarenessUnconditionallyUseCaseImpl(
    private val enableNetworkAwarenessUnconditionallyRepository: EnableNetworkAwarenessUnconditionallyRepository,
    coroutineContextProvider: CoroutineContextProvider
) : EnableNetworkAwarenessUnconditionallyUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(parameters: Unit, coroutineScope: CoroutineScope) {
        // Neither the Unit parameter nor the coroutine scope is used; a failure thrown by the
        // repository is not caught here.
        enableNetworkAwarenessUnconditionallyRepository.enableNetworkAwarenessUnconditionally()
    }

}
