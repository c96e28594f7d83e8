/*
 * Answers whether traffic priority is on by handing the question straight to the repository. All
 * the class adds to the abstract use case is that one delegation.
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import com.galdenix.networktraffic.priority.domain.enablementstate.repository.MidaNoEnablementStateRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class GetMidaNoEnablementStateUseCaseImpl(
    private val midaNoEnablementStateRepository: MidaNoEnablementStateRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetMidaNoEnablementStateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * The Unit parameter and the scope go unused. The answer, and any exception thrown, come
     * straight from the repository's isEnabled.
     */
    override suspend fun executeInBackground(parameters: Unit, coroutineScope: CoroutineScope): Boolean =
        midaNoEnablementStateRepository.isEnabled()
}
