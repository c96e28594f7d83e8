/*
 * Feeds network traffic priority details from the repository to a caller's callback.
 * executeInBackground collects the repository's flow, and DetailsCollector passes each emitted
 * value straight to onResult.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.flow.FlowCollector
import model.NetworkTrafficPriorityDetails
import repository.NetworkTrafficPriorityInformationRepository

internal class GetNetworkTrafficPriorityDetailsUseCaseImpl(
    private val networkTrafficPriorityInformationRepository: NetworkTrafficPriorityInformationRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : GetNetworkTrafficPriorityDetailsUseCase(
    coroutineContextProvider = coroutineContextProvider,
) {
    /**
     * Suspends for as long as the flow keeps emitting, so it returns only once the repository flow
     * completes or collection is cancelled.
     */
    override suspend fun executeInBackground(
        parameters: Unit,
        onResult: (NetworkTrafficPriorityDetails) -> Unit
    ) {
        networkTrafficPriorityInformationRepository
            .getNetworkTrafficPriorityDetails().collect(DetailsCollector(onResult))
    }

    internal class DetailsCollector(
        private val onResult: (NetworkTrafficPriorityDetails) -> Unit,
    ) : FlowCollector<NetworkTrafficPriorityDetails> {
        override suspend fun emit(value: NetworkTrafficPriorityDetails) {
            // Called once per emission, in emission order.
            onResult(value)
        }
    }
}
