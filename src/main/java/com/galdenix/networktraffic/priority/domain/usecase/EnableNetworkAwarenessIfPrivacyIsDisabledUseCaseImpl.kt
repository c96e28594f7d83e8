/*
 * Implements the PrivacyDisabledResult use case by asking
 * EnableNetworkAwarenessIfPrivacyIsDisabledRepository to act and returning its result unchanged;
 * any condition check lives in the repository, not in this class.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import awareness.PrivacyDisabledResult
import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
    private val enableNetworkAwarenessIfPrivacyIsDisabledRepository: EnableNetworkAwarenessIfPrivacyIsDisabledRepository,
    coroutineContextProvider: CoroutineContextProvider
) : EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(parameters: Unit, coroutineScope: CoroutineScope): PrivacyDisabledResult {
        // The Unit parameter and the coroutine scope are ignored; the repository's result is
        // passed through as is.
        return enableNetworkAwarenessIfPrivacyIsDisabledRepository.enableNetworkAwarenessIfPrivacyIsDisabled()
    }

}
