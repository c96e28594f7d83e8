/*
 * Builds the details use case from the module's details data repository and a coroutine context
 * obtained from the provider at each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.details.usecase.GetNetworkTrafficPriorityDetailsUseCaseImpl

internal class GetNetworkTrafficPriorityDetailsUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<GetNetworkTrafficPriorityDetailsUseCaseImpl> {

    override fun invoke(): GetNetworkTrafficPriorityDetailsUseCaseImpl {
        // The repository is reached through value, so
        // NetworkTrafficPriorityDetailsDataRepositoryFactory decides what it is built from.
        return module.networkTrafficPriorityDetailsDataRepository.value
            .let { GetNetworkTrafficPriorityDetailsUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
