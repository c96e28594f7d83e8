package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateStateUseCaseImpl

/**
 * Produces GetCurrentMidaNoStateStateUseCaseImpl from the current state repository and a
 * coroutine context resolved at each invoke.
 */
internal class GetCurrentMidaNoStateUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<GetCurrentMidaNoStateStateUseCaseImpl> {

    override fun invoke(): GetCurrentMidaNoStateStateUseCaseImpl {
        return module.currentMidaNoStateRepository.value
            .let { GetCurrentMidaNoStateStateUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
