package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.GetMidaNoEnablementStateUseCaseImpl

/**
 * Reads through midaNoEnablementStateRepository, the same member the update enablement
 * use case is built on.
 */
internal class GetMidaNoEnablementStateUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<GetMidaNoEnablementStateUseCaseImpl> {

    override fun invoke(): GetMidaNoEnablementStateUseCaseImpl {
        return module.midaNoEnablementStateRepository.value
            .let { GetMidaNoEnablementStateUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
