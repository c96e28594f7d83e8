/*
 * Implements the NetworkPriority use case by handing the given priority to
 * UpdateNetworkPriorityRepository.updateMidaNo and returning nothing.
 */
package com.galdenix.networktraffic.priority.domain.template

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import priority.NetworkPriority
import priorityrepository.UpdateNetworkPriorityRepository

internal class UpdateCurrentMidaNoUseCaseImpl(
    private val updateMidaNoRepository: UpdateNetworkPriorityRepository,
    coroutineContextProvider: CoroutineContextProvider
) : UpdateCurrentMidaNoUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(parameters: NetworkPriority, coroutineScope: CoroutineScope) {
        // The priority is forwarded unchanged and the scope is unused; no validation happens
        // before the repository call.
        updateMidaNoRepository.updateMidaNo(parameters)
    }

}
