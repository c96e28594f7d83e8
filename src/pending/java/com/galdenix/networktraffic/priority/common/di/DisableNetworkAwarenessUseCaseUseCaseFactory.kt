/*
 * Builds the disable network awareness use case from the module's disable repository plus a
 * coroutine context resolved through get() on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.usecase.DisableNetworkAwarenessUseCaseUseCaseImpl

internal class DisableNetworkAwarenessUseCaseUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<DisableNetworkAwarenessUseCaseUseCaseImpl> {

    override fun invoke(): DisableNetworkAwarenessUseCaseUseCaseImpl {
        // The repository is read through value and passed first, and the context from
        // coroutineContextProvider is passed second.
        return module.disableNetworkAwarenessRepository.value
            .let { DisableNetworkAwarenessUseCaseUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
