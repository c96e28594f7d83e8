/*
 * Builds the conditional enable use case from its dedicated repository and a coroutine context
 * that is fetched from the provider every time this factory is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl> {

    override fun invoke(): EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl {
        // The repository member used here differs from the one used by the unconditional enable
        // factory, so the two use cases do not share a repository.
        return module.enableNetworkAwarenessIfPrivacyIsDisabledRepository.value
            .let { EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
