/*
 * Builds the cancel use case from the module's cancel repository and a coroutine context taken
 * from the provider on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCaseImpl

internal class CancelCurrentPriorityUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<CancelCurrentPriorityUseCaseImpl> {

    override fun invoke(): CancelCurrentPriorityUseCaseImpl {
        // The repository is read through value rather than built here, so its own wiring lives in
        // CancelCurrentPriorityRepositoryFactory.
        return module.cancelCurrentPriorityRepository.value
            .let { CancelCurrentPriorityUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
