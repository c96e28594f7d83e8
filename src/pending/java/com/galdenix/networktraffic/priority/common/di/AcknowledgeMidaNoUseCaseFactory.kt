/*
 * Builds an acknowledge use case from the module's acknowledge repository and a coroutine context,
 * both resolved anew on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCaseImpl

internal class AcknowledgeMidaNoUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCaseImpl> {

    override fun invoke(): com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCaseImpl {
        // The repository comes through value and the coroutine context through get(), and both are
        // passed to the constructor in that order.
        return module.acknowledgeMidaNoRepository.value
            .let { AcknowledgeMidaNoUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
