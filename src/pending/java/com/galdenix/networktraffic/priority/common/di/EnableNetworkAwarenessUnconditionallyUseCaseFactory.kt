/*
 * Builds the unconditional enable network awareness use case from its own repository and a
 * coroutine context resolved on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCaseImpl

internal class EnableNetworkAwarenessUnconditionallyUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<EnableNetworkAwarenessUnconditionallyUseCaseImpl> {

    override fun invoke(): EnableNetworkAwarenessUnconditionallyUseCaseImpl {
        // The repository is read through value, and coroutineContextProvider.get() supplies the
        // second constructor argument.
        return module.enableNetworkAwarenessUnconditionallyRepository.value
            .let { EnableNetworkAwarenessUnconditionallyUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
