/*
 * Sets whether traffic priority is on through the repository, and passes back the state the
 * repository reports afterwards.
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import com.galdenix.networktraffic.priority.domain.enablementstate.repository.MidaNoEnablementStateRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class UpdateMidaNoEnablementStateUseCaseImpl(
    private val midaNoEnablementStateRepository: MidaNoEnablementStateRepository,
    coroutineContextProvider: CoroutineContextProvider
) : UpdateMidaNoEnablementStateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * parameters is the wanted state. The result is the repository's answer, so it can differ from
     * the request when the change did not take effect.
     */
    override suspend fun executeInBackground(parameters: Boolean, coroutineScope: CoroutineScope): Boolean =
        midaNoEnablementStateRepository.updateEnabled(parameters)
}
